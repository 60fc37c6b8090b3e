/*
 * Declares Retrofit endpoints for shops and the shopping cart: paged shop lists and details,
 * following and unfollowing shops, adding, listing, updating and deleting cart entries, reading
 * item specs, and re-paying a main order. Every method posts form fields and returns an RxJava
 * Observable of the BaseData envelope, so a request goes out only once it is subscribed.
 */
package com.welvenor.sharemall.data.api;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.StoreEntity;
import com.welvenor.sharemall.data.entity.good.SpecsEntity;
import com.welvenor.sharemall.data.entity.good.SpecsGroupEntity;
import com.welvenor.sharemall.data.entity.order.OrderPayEntity;
import com.welvenor.sharemall.data.entity.shopcar.ShopCartEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface ShopCartApi {

    /**
     * 店铺列表
     */
    @FormUrlEncoded
    @POST("shop/shop-api/index")
    Observable<BaseData<ShareMallPageEntity<StoreEntity>>> getShopList(@Field("start_page") int start_page,
                                                                           @Field("pages") int pages,
                                                                           @Field("is_recommend") String is_recommend,
                                                                           @Field("key_word") String key_word);

    /**
     * 店铺详情
     *
     * @param shop_id
     */
    @FormUrlEncoded
    @POST("shop/shop-api/view")
    Observable<BaseData<StoreEntity>> getShopDetail(@Field("shop_id") String shop_id);


    /**
     * 删除收藏的店铺
     *
     * @param shop_ids 店铺id列表
     */
    @FormUrlEncoded
    @POST("shop/shop-api/delete-collection")
    Observable<BaseData> cancelShopCollections(@Field("shop_id[]") List<String> shop_ids);


    /**
     * 关注店铺
     *
     * @param shop_id
     */
    @FormUrlEncoded
    @POST("shop/shop-api/shop-collection")
    Observable<BaseData> collectStore(@Field("shop_id") String shop_id);

    /* 购物车 ======================================================================================= */
    /**
     * 加入购物车
     * @param ivid
     * @param num
     */
    @FormUrlEncoded
    @POST("item/me-cart-api/create")
    Observable<BaseData> addToCart(@Field("ivid") String ivid, @Field("num") String num);

    /**
     * 购物车列表
     * @param param
     */
    @FormUrlEncoded
    @POST("item/me-cart-api/index")
    Observable<BaseData<ShareMallPageEntity<ShopCartEntity>>> getCartList(@Field("param") String param,
                                                                              @Field("start_page") int start_page,
                                                                              @Field("pages") int pages);
    /**
     * 更新购物车
     * @param cart_id
     */
    @FormUrlEncoded
    @POST("item/me-cart-api/update")
    Observable<BaseData> updateCartNum(@Field("cart_id") String cart_id,@Field("num") String num);

    /**
     * Every id in the list becomes a separate cart_ids[] pair, so several ids go in one call; an
     * empty list sends no cart_ids[] field at all.
     */
    @FormUrlEncoded
    @POST("item/me-cart-api/delete")
    Observable<BaseData> deleteCarts(@Field("cart_ids[]") List<String> ids);

    /**
     * Returns a flat list of SpecsEntity, while getAllItemSpecs below returns SpecsGroupEntity
     * groups for the same item_id.
     */
    @FormUrlEncoded
    @POST("item/me-item-api/get-property")
    Observable<BaseData<List<SpecsEntity>>> getItemSpecs(@Field("item_id") String item_id);

    @FormUrlEncoded
    @POST("item/me-item-api/get-all-property")
    Observable<BaseData<List<SpecsGroupEntity>>> getAllItemSpecs(@Field("item_id") String item_id);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the relative paths around it. It is the main-order
     * counterpart of OrderApi.resetOrderPay and is keyed on main_order_id.
     */
    @FormUrlEncoded
    @POST("/pay/pay-api/main-reset-order")
    Observable<BaseData<OrderPayEntity>> resetMainOrderPay(@Field("main_order_id") String order_id);
}
