package com.welvenor.sharemall.data.api;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.good.GoodsListEntity;
import com.welvenor.sharemall.data.entity.good.ShareImgEntity;
import com.welvenor.sharemall.data.entity.vip.VipStoreEntity;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 商店类api
 */
public interface ShopApi {

    //会员-获取商店详情-分页
    @FormUrlEncoded
    @POST("handShop/hand-shop-api/get-item")
    Observable<BaseData<PageEntity<GoodsListEntity>>> getShopItems(@Field("start_page")int start_page,
                                                                        @Field("pages") int pages);

    //店主-我的商店商品搜索
    @FormUrlEncoded
    @POST("handShop/hand-shop-api/get-item-list")
    Observable<BaseData<ShareMallPageEntity<GoodsListEntity>>> searchShopItems(@Field("start_page")int start_page,
                                                                                   @Field("pages") int pages,
                                                                                   @Field("item_type")String item_type,
                                                                                   @Field("mcid")String mcid,
                                                                                   @Field("key_word")String key_word,
                                                                                   @Field("min_price")String min_price,
                                                                                   @Field("max_price")String max_price,
                                                                                   @Field("min_stock")String min_stock,
                                                                                   @Field("max_stock")String max_stock,
                                                                                   @Field("shop_id")String shop_id,
                                                                                   @Field("is_hot")String is_hot,
                                                                                   @Field("is_new")String is_new,
                                                                                   @Field("sort_name")String sort_name,
                                                                                   @Field("sort_type")String sort_type,
                                                                                   @Field("is_hand_shop")int is_hand_shop);

    //店主-添加至我的商店
    @FormUrlEncoded
    @POST("handShop/hand-shop-api/create")
    Observable<BaseData<Object>> createShopItem(@Field("item_id")String id);

    //店主-修改商品排序
    @FormUrlEncoded
    @POST("handShop/hand-shop-api/update-item-sort")
    Observable<BaseData> updateItemSort(@Field("item_id")String item_id,
                                            @Field("old_sort")int old_sort,
                                            @Field("new_sort")int new_sort);

    //店主-添加商店图片
    @FormUrlEncoded
    @POST("handShop/hand-shop-api/create-banner")
    Observable<BaseData> createBanners(@Field("img_url[]")List<String> img_url);

    //店主-批量删除商品
    @FormUrlEncoded
    @POST("handShop/hand-shop-api/delete-item")
    Observable<BaseData<Object>> deleteItems(@Field("item_ids[]")String[] item_ids);

    //店主-获取商店信息
    @FormUrlEncoded
    @POST("handShop/hand-shop-api/get-shop")
    Observable<BaseData<VipStoreEntity>> getShop(@Field("param") String param);

    //店主-删除商店图片
    @FormUrlEncoded
    @POST("handShop/hand-shop-api/delete-banner")
    Observable<BaseData> deleteBanner(@Field("banner_id")String banner_id);

    //店主-修改商店介绍
    @FormUrlEncoded
    @POST("handShop/hand-shop-api/update")
    Observable<BaseData> updateShop(@Field("introduction")String introduction);

    //获取分享图片
    @FormUrlEncoded
    @POST("handShop/hand-shop-api/get-share-poster")
    Observable<BaseData<List<ShareImgEntity>>> getSharePosters(@Field("type")String type);
}
