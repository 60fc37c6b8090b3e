package com.welvenor.sharemall.data.api;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.sharemall.data.entity.coupon.CouponEntity;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Coupons that can be taken.
 */
public interface CouponApi {

    /**
     * The coupons of a shop (type "shop", shop_id) or of a good (type "item", item_id), with
     * is_accept telling whether the user took each.
     */
    @FormUrlEncoded
    @POST("coupon/coupon-api/receive-list")
    Observable<BaseData<PageEntity<CouponEntity>>> listCoupons(@Field("type") String type,
                                                               @Field("shop_id") String shop_id,
                                                               @Field("item_id") String item_id,
                                                               @Field("start_page") int start_page,
                                                               @Field("pages") int pages);

    //首页弹出的优惠券
    @FormUrlEncoded
    @POST("coupon/coupon-api/home-list")
    Observable<BaseData<PageEntity<CouponEntity>>> listHomeCoupons(@Field("param") String param);

    //领取优惠券
    @FormUrlEncoded
    @POST("coupon/coupon-api/receive")
    Observable<BaseData> receiveCoupon(@Field("coupon_id") String coupon_id);
}
