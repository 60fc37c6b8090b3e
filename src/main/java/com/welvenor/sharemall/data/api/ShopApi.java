package com.welvenor.sharemall.data.api;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.good.GoodsListEntity;
import com.welvenor.sharemall.data.entity.good.ShareImgEntity;
import com.welvenor.sharemall.data.entity.vip.VipStoreEntity;

import java.util.List;

/**
 * 商店类api
 */
public interface ShopApi {

    //会员-获取商店详情-分页
    @retrofit2.a.e
    @retrofit2.a.o(a = "handShop/hand-shop-api/get-item")
    io.reactivex.g<BaseData<PageEntity<GoodsListEntity>>> getShopItems(@retrofit2.a.c(a = "start_page")int start_page,
                                                                        @retrofit2.a.c(a = "pages") int pages);

    //店主-我的商店商品搜索
    @retrofit2.a.e
    @retrofit2.a.o(a = "handShop/hand-shop-api/get-item-list")
    io.reactivex.g<BaseData<ShareMallPageEntity<GoodsListEntity>>> searchShopItems(@retrofit2.a.c(a = "start_page")int start_page,
                                                                                   @retrofit2.a.c(a = "pages") int pages,
                                                                                   @retrofit2.a.c(a = "item_type")String item_type,
                                                                                   @retrofit2.a.c(a = "mcid")String mcid,
                                                                                   @retrofit2.a.c(a = "key_word")String key_word,
                                                                                   @retrofit2.a.c(a = "min_price")String min_price,
                                                                                   @retrofit2.a.c(a = "max_price")String max_price,
                                                                                   @retrofit2.a.c(a = "min_stock")String min_stock,
                                                                                   @retrofit2.a.c(a = "max_stock")String max_stock,
                                                                                   @retrofit2.a.c(a = "shop_id")String shop_id,
                                                                                   @retrofit2.a.c(a = "is_hot")String is_hot,
                                                                                   @retrofit2.a.c(a = "is_new")String is_new,
                                                                                   @retrofit2.a.c(a = "sort_name")String sort_name,
                                                                                   @retrofit2.a.c(a = "sort_type")String sort_type,
                                                                                   @retrofit2.a.c(a = "is_hand_shop")int is_hand_shop);

    //店主-添加至我的商店
    @retrofit2.a.e
    @retrofit2.a.o(a = "handShop/hand-shop-api/create")
    io.reactivex.g<BaseData> createShopItem(@retrofit2.a.c(a = "item_id")String id);

    //店主-修改商品排序
    @retrofit2.a.e
    @retrofit2.a.o(a = "handShop/hand-shop-api/update-item-sort")
    io.reactivex.g<BaseData> updateItemSort(@retrofit2.a.c(a = "item_id")String item_id,
                                            @retrofit2.a.c(a = "old_sort")int old_sort,
                                            @retrofit2.a.c(a = "new_sort")int new_sort);

    //店主-添加商店图片
    @retrofit2.a.e
    @retrofit2.a.o(a = "handShop/hand-shop-api/create-banner")
    io.reactivex.g<BaseData> createBanners(@retrofit2.a.c(a = "img_url[]")List<String> img_url);

    //店主-批量删除商品
    @retrofit2.a.e
    @retrofit2.a.o(a = "handShop/hand-shop-api/delete-item")
    io.reactivex.g<BaseData> deleteItems(@retrofit2.a.c(a = "item_ids[]")String[] item_ids);

    //店主-获取商店信息
    @retrofit2.a.e
    @retrofit2.a.o(a = "handShop/hand-shop-api/get-shop")
    io.reactivex.g<BaseData<VipStoreEntity>> getShop(@retrofit2.a.c(a = "param") String param);

    //店主-删除商店图片
    @retrofit2.a.e
    @retrofit2.a.o(a = "handShop/hand-shop-api/delete-banner")
    io.reactivex.g<BaseData> deleteBanner(@retrofit2.a.c(a = "banner_id")String banner_id);

    //店主-修改商店介绍
    @retrofit2.a.e
    @retrofit2.a.o(a = "handShop/hand-shop-api/update")
    io.reactivex.g<BaseData> updateShop(@retrofit2.a.c(a = "introduction")String introduction);

    //获取分享图片
    @retrofit2.a.e
    @retrofit2.a.o(a = "handShop/hand-shop-api/get-share-poster")
    io.reactivex.g<BaseData<List<ShareImgEntity>>> getSharePosters(@retrofit2.a.c(a = "type")String type);
}
