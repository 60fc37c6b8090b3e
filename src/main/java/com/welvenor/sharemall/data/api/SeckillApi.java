package com.welvenor.sharemall.data.api;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.data.entity.BrandEntity;
import com.welvenor.sharemall.data.entity.FloorTypeEntity;
import com.welvenor.sharemall.data.entity.HomeDialogEntity;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.SignInfoEntity;
import com.welvenor.sharemall.data.entity.SignRecordEntity;
import com.welvenor.sharemall.data.entity.floor.SeckillItemList;
import com.welvenor.sharemall.data.entity.floor.SeckillSceneEntity;
import com.welvenor.sharemall.data.entity.vip.VIPGiftEntity;
import com.welvenor.sharemall.data.entity.vip.VIPShareImgEntity;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Marketing: seckill scenes and goods, brands, newcomer and VIP goods, their posters, the home
 * tabs and pop-up, and the daily sign-in.
 */
public interface SeckillApi {

    //秒杀场次
    @FormUrlEncoded
    @POST("seckill/seckill-api/scene-list")
    Observable<BaseData<ShareMallPageEntity<SeckillSceneEntity>>> listSeckillScenes(@Field("param") String param);

    //某一场次的秒杀商品
    @FormUrlEncoded
    @POST("seckill/seckill-api/item-list")
    Observable<BaseData<ShareMallPageEntity<SeckillItemList>>> listSceneSeckill(@Field("start_page") int start_page,
                                                                               @Field("pages") int pages,
                                                                               @Field("seckill_scene_id") String seckill_scene_id);

    //新人专享（场次 -1）
    @FormUrlEncoded
    @POST("seckill/seckill-api/newcomer-list")
    Observable<BaseData<ShareMallPageEntity<SeckillItemList>>> listNewcomerExclusive(@Field("start_page") int start_page,
                                                                                    @Field("pages") int pages);

    //秒杀专区（场次 -2）
    @FormUrlEncoded
    @POST("seckill/seckill-api/zone-list")
    Observable<BaseData<ShareMallPageEntity<SeckillItemList>>> listSeckillZone(@Field("start_page") int start_page,
                                                                              @Field("pages") int pages);

    //品牌列表
    @FormUrlEncoded
    @POST("item/brand-api/index")
    Observable<BaseData<ShareMallPageEntity<BrandEntity>>> getBrandList(@Field("start_page") int start_page,
                                                                        @Field("pages") int pages);

    /**
     * Newcomer (is_vip 0) or VIP (is_vip 1) goods; is_buy 1 lists the goods a newcomer must buy.
     */
    @FormUrlEncoded
    @POST("item/me-item-api/vip-gift-list")
    Observable<BaseData<ShareMallPageEntity<VIPGiftEntity>>> getVipGiftList(@Field("start_page") int start_page,
                                                                            @Field("pages") int pages,
                                                                            @Field("is_vip") int is_vip,
                                                                            @Field("is_buy") int is_buy);

    //新人必买分享图
    @FormUrlEncoded
    @POST("member/user-api/new-people-poster")
    Observable<BaseData<VIPShareImgEntity>> getNewPeopleShareImg(@Field("type") String type);

    //VIP 商品分享图
    @FormUrlEncoded
    @POST("member/user-api/vip-item-poster")
    Observable<BaseData<VIPShareImgEntity>> getVipShareImg(@Field("type") String type);

    //品牌分享图
    @FormUrlEncoded
    @POST("member/user-api/brand-poster")
    Observable<BaseData<VIPShareImgEntity>> getBrandShareImg(@Field("type") String type);

    /**
     * The tabs of the home page: use_position "1" is the home page; is_hide "0" leaves out the
     * hidden ones.
     */
    @FormUrlEncoded
    @POST("floor/floor-api/type-list")
    Observable<BaseData<List<FloorTypeEntity>>> listFloorTypes(@Field("use_position") String use_position,
                                                              @Field("is_hide") String is_hide);

    //首页弹窗
    @FormUrlEncoded
    @POST("floor/floor-api/dialog")
    Observable<BaseData<HomeDialogEntity>> getHomeDialog(@Field("param") String param);

    //签到
    @FormUrlEncoded
    @POST("sign/sign-api/sign")
    Observable<BaseData> signIn(@Field("token") String token);

    //今日签到状态及签到奖励
    @FormUrlEncoded
    @POST("sign/sign-api/info")
    Observable<BaseData<SignInfoEntity>> getSignInfo(@Field("token") String token);

    //本月签到记录
    @FormUrlEncoded
    @POST("sign/sign-api/record")
    Observable<BaseData<SignRecordEntity>> getSignRecord(@Field("token") String token);
}
