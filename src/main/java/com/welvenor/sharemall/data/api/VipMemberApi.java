/*
 * Declares member-area HTTP calls for Retrofit, each as a form-encoded POST whose reply arrives as
 * an RxJava Observable wrapping BaseData. Paged lists take start_page and pages ints and come back
 * in one of three page wrappers, PageEntity, ShareMallPageEntity or VIPMemberPageEntity, chosen
 * per endpoint, so callers must unwrap the matching type. Calls that need no input still send one
 * "param" field. Optional filters such as times, income ranges, level and relation are Strings,
 * and Retrofit leaves out any @Field whose value is null. The "type" filter is an int in
 * getIncomeList but a String in getIncomeOrders.
 */
package com.welvenor.sharemall.data.api;

import com.google.gson.internal.LinkedTreeMap;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.order.OrderRebateEntity;
import com.welvenor.sharemall.data.entity.vip.MyVIPIncomeInfoEntity;
import com.welvenor.sharemall.data.entity.vip.MyVIPMemberEntity;
import com.welvenor.sharemall.data.entity.vip.PrizeListEntity;
import com.welvenor.sharemall.data.entity.vip.VIPGiftEntity;
import com.welvenor.sharemall.data.entity.vip.VIPIncomeListEntity;
import com.welvenor.sharemall.data.entity.vip.VIPIncomeOrderEntity;
import com.welvenor.sharemall.data.entity.vip.VIPMemberEntity;
import com.welvenor.sharemall.data.entity.vip.VIPMemberPageEntity;
import com.welvenor.sharemall.data.entity.vip.VIPProgressEntity;
import com.welvenor.sharemall.data.entity.vip.VIPShareImgEntity;
import com.welvenor.sharemall.data.entity.vip.VIPUserInfoEntity;
import com.welvenor.sharemall.data.entity.vip.VipBrowseRecordEntity;
import com.welvenor.sharemall.data.entity.vip.VipLevelEntity;
import com.welvenor.sharemall.data.entity.vip.VipRuleEntity;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations, and each path resolves against the
 * base URL of the Retrofit instance that creates it. With the RxJava call adapter, a returned
 * Observable sends its request only when subscribed, once per subscription. sendNotice posts its
 * uid list under "push_uids[]", which Retrofit repeats as one form field per element, so an empty
 * list sends none. getPosterMap's reply has no fixed entity and is read as Gson's LinkedTreeMap of
 * strings. sendNotice returns a raw BaseData with no type argument, so its payload is untyped.
 */
public interface VipMemberApi {


    //会员-直属团队人数
    @FormUrlEncoded
    @POST("hand/hand-api/get-first-vip-list")
    Observable<BaseData<VIPMemberPageEntity<MyVIPMemberEntity>>> getFirstVipList(
            @Field("start_page") int start_page,
            @Field("pages") int pages);


    //会员-可兑换礼品详情
    @FormUrlEncoded
    @POST("item/me-item-api/index")
    Observable<BaseData<ShareMallPageEntity<VIPGiftEntity>>> getGiftList(@Field("start_page") int start_page,
                                                                             @Field("pages") int pages,
                                                                             @Field("item_type") String item_type);


    //会员-收益明细列表
    @FormUrlEncoded
    @POST("hand/hand-api/income-list")
    Observable<BaseData<ShareMallPageEntity<VIPIncomeListEntity>>> getIncomeList
    (@Field("start_page") int start_page,
     @Field("pages") int pages,
     @Field("start_time") String start_time,
     @Field("end_time") String end_time,
     @Field("type") int type);

    //会员-返利明细列表
    @FormUrlEncoded
    @POST("member/user-behavior-api/rebate-list")
    Observable<BaseData<PageEntity<VIPIncomeOrderEntity>>> getRebateList
    (@Field("start_page") int start_page,
     @Field("pages") int pages,
     @Field("fans_uid") String fans_uid,
     @Field("start_time") String start_time,
     @Field("end_time") String end_time);

    //获取订单列表
    @FormUrlEncoded
    @POST("hand/hand-api/order")
    Observable<BaseData<ShareMallPageEntity<VIPIncomeOrderEntity>>> getIncomeOrders
    (@Field("start_page") int start_page,
     @Field("pages") int pages,
     @Field("order_no") String order_no,
     @Field("start_time") String start_time,
     @Field("end_time") String end_time,
     @Field("type") String type);




    //会员-晋级
    @FormUrlEncoded
    @POST("member/growth-api/get-info")
    Observable<BaseData<VIPProgressEntity>> getGrowthInfo(@Field("param") String param);

    //会员-个人提现注册
    @FormUrlEncoded
    @POST("hand/me-cash-api/sign")
    Observable<BaseData<String>> signWithdraw(@Field("name") String name,
                                                  @Field("mobile") String mobile);



    //会员-消息通知,会员推送
    @FormUrlEncoded
    @POST("hand/hand-team-api/notice")
    Observable<BaseData> sendNotice(@Field("level") String level,
                                        @Field("relation") String relation,
                                        @Field("min_income") String min_income,
                                        @Field("max_income") String max_income,
                                        @Field("content") String content,
                                        @Field("img") String img,
                                        @Field("push_uids[]") List<String> push_uids);






    //会员-直粉会员
    @FormUrlEncoded
    @POST("hand/fans-api/fans")
    Observable<BaseData<VIPMemberPageEntity<MyVIPMemberEntity>>> getFans(@Field("start_page") int start_page,
                                                                             @Field("pages") int pages);

    //会员-查看团队会员列表
    @FormUrlEncoded
    @POST("hand/hand-team-api/get-list")
    Observable<BaseData<PageEntity<MyVIPMemberEntity>>> getCommunityMembers(@Field("start_page") int start_page,
                                                                        @Field("pages") int pages,
                                                                        @Field("level") String level,
                                                                        @Field("relation") String relation,
                                                                        @Field("min_income") String min_income,
                                                                        @Field("max_income") String max_income);

    //会员-我的收益总览
    @FormUrlEncoded
    @POST("hand/hand-api/get-my-income")
    Observable<BaseData<MyVIPIncomeInfoEntity>> getMyIncome(@Field("param") String param);

    //会员-中奖记录
    @FormUrlEncoded
    @POST("item/me-item-api/prize-list")
    Observable<BaseData<PageEntity<PrizeListEntity>>> getPrizeList(@Field("start_page") int start_page,
                                                                       @Field("pages") int pages);

    //会员-查看访客，浏览记录
    @FormUrlEncoded
    @POST("member/user-behavior-api/browse-list")
    Observable<BaseData<PageEntity<VipBrowseRecordEntity>>> getFansBrowseRecords(@Field("start_page") int start_page,
                                                                              @Field("pages") int pages,
                                                                              @Field("fans_uid") String fans_uid,
                                                                              @Field("sort") String sort,
                                                                              @Field("start_time") String start_time,
                                                                              @Field("end_time") String end_time);

    //我的会员主页
    @FormUrlEncoded
    @POST("hand/hand-api/info")
    Observable<BaseData<VIPUserInfoEntity>> getVipInfo(@Field("param") String param);

    //会员-获取收益订单详情
    @FormUrlEncoded
    @POST("hand/hand-api/income-detail")
    Observable<BaseData<OrderRebateEntity>> getIncomeDetail(@Field("hand_log_id") String hand_log_id);

    //会员-分享海报获取
    @FormUrlEncoded
    @POST("member/user-api/inviting-posters")
    Observable<BaseData<VIPShareImgEntity>> getInvitingPosters(@Field("type") String type);
    //分享海报获取
    @FormUrlEncoded
    @POST("member/user-api/get-vip-share-poster")
    Observable<BaseData<VIPShareImgEntity>> getVipSharePoster(@Field("type") String type);

    //海报获取
    @FormUrlEncoded
    @POST("member/user-api/get-income-poster")
    Observable<BaseData<VIPShareImgEntity>> getIncomePoster(@Field("type") String type);

    //会员配置
    @FormUrlEncoded
    @POST("handConfig/hand-config-api/index")
    Observable<BaseData<List<VIPMemberEntity>>> getMemberConfigs(@Field("param") String param);
    //会员-会员等级信息
    @FormUrlEncoded
    @POST("handUpdate/hand-update-level-api/info")
    Observable<BaseData<VipRuleEntity>> getVipRule(@Field("param") String param);

    //会员-查看海报
    @FormUrlEncoded
    @POST("handUpdate/hand-update-level-api/get-poster")
    Observable<BaseData<LinkedTreeMap<String, String>>> getPosterMap(@Field("param") String param);

    //获取会员等级
    @FormUrlEncoded
    @POST("hand/hand-team-api/get-levels")
    Observable<BaseData<List<VipLevelEntity>>> getVipLevels(@Field("param") String param);

}
