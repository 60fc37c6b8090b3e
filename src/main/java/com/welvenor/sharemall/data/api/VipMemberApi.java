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

/**
 * Each method is one call on a member-area server path. The quoted string in each field annotation
 * is the key the server reads, so a Java parameter can be renamed freely but the quoted key must
 * stay as it is.
 */
public interface VipMemberApi {


    //会员-直属团队人数
    @retrofit2.a.e
    @retrofit2.a.o(a = "hand/hand-api/get-first-vip-list")
    io.reactivex.g<BaseData<VIPMemberPageEntity<MyVIPMemberEntity>>> getFirstVipList(
            @retrofit2.a.c(a = "start_page") int start_page,
            @retrofit2.a.c(a = "pages") int pages);


    //会员-可兑换礼品详情
    @retrofit2.a.e
    @retrofit2.a.o(a = "item/me-item-api/index")
    io.reactivex.g<BaseData<ShareMallPageEntity<VIPGiftEntity>>> getGiftList(@retrofit2.a.c(a = "start_page") int start_page,
                                                                             @retrofit2.a.c(a = "pages") int pages,
                                                                             @retrofit2.a.c(a = "item_type") String item_type);


    //会员-收益明细列表
    @retrofit2.a.e
    @retrofit2.a.o(a = "hand/hand-api/income-list")
    io.reactivex.g<BaseData<ShareMallPageEntity<VIPIncomeListEntity>>> getIncomeList
    (@retrofit2.a.c(a = "start_page") int start_page,
     @retrofit2.a.c(a = "pages") int pages,
     @retrofit2.a.c(a = "start_time") String start_time,
     @retrofit2.a.c(a = "end_time") String end_time,
     @retrofit2.a.c(a = "type") int type);

    //会员-返利明细列表
    @retrofit2.a.e
    @retrofit2.a.o(a = "member/user-behavior-api/rebate-list")
    io.reactivex.g<BaseData<PageEntity<VIPIncomeOrderEntity>>> getRebateList
    (@retrofit2.a.c(a = "start_page") int start_page,
     @retrofit2.a.c(a = "pages") int pages,
     @retrofit2.a.c(a = "fans_uid") String fans_uid,
     @retrofit2.a.c(a = "start_time") String start_time,
     @retrofit2.a.c(a = "end_time") String end_time);

    //获取订单列表
    @retrofit2.a.e
    @retrofit2.a.o(a = "hand/hand-api/order")
    io.reactivex.g<BaseData<ShareMallPageEntity<VIPIncomeOrderEntity>>> getIncomeOrders
    (@retrofit2.a.c(a = "start_page") int start_page,
     @retrofit2.a.c(a = "pages") int pages,
     @retrofit2.a.c(a = "order_no") String order_no,
     @retrofit2.a.c(a = "start_time") String start_time,
     @retrofit2.a.c(a = "end_time") String end_time,
     @retrofit2.a.c(a = "type") String type);




    //会员-晋级
    @retrofit2.a.e
    @retrofit2.a.o(a = "member/growth-api/get-info")
    io.reactivex.g<BaseData<VIPProgressEntity>> getGrowthInfo(@retrofit2.a.c(a = "param") String param);

    //会员-个人提现注册
    @retrofit2.a.e
    @retrofit2.a.o(a = "hand/me-cash-api/sign")
    io.reactivex.g<BaseData<String>> signWithdraw(@retrofit2.a.c(a = "name") String name,
                                                  @retrofit2.a.c(a = "mobile") String mobile);



    //会员-消息通知,会员推送
    @retrofit2.a.e
    @retrofit2.a.o(a = "hand/hand-team-api/notice")
    io.reactivex.g<BaseData> sendNotice(@retrofit2.a.c(a = "level") String level,
                                        @retrofit2.a.c(a = "relation") String relation,
                                        @retrofit2.a.c(a = "min_income") String min_income,
                                        @retrofit2.a.c(a = "max_income") String max_income,
                                        @retrofit2.a.c(a = "content") String content,
                                        @retrofit2.a.c(a = "img") String img,
                                        @retrofit2.a.c(a = "push_uids[]") List<String> push_uids);






    //会员-直粉会员
    @retrofit2.a.e
    @retrofit2.a.o(a = "hand/fans-api/fans")
    io.reactivex.g<BaseData<VIPMemberPageEntity<MyVIPMemberEntity>>> getFans(@retrofit2.a.c(a = "start_page") int start_page,
                                                                             @retrofit2.a.c(a = "pages") int pages);

    //会员-查看团队会员列表
    @retrofit2.a.e
    @retrofit2.a.o(a = "hand/hand-team-api/get-list")
    io.reactivex.g<BaseData<PageEntity<MyVIPMemberEntity>>> getTeamList(@retrofit2.a.c(a = "start_page") int start_page,
                                                                        @retrofit2.a.c(a = "pages") int pages,
                                                                        @retrofit2.a.c(a = "level") String level,
                                                                        @retrofit2.a.c(a = "relation") String relation,
                                                                        @retrofit2.a.c(a = "min_income") String min_income,
                                                                        @retrofit2.a.c(a = "max_income") String max_income);

    //会员-我的收益总览
    @retrofit2.a.e
    @retrofit2.a.o(a = "hand/hand-api/get-my-income")
    io.reactivex.g<BaseData<MyVIPIncomeInfoEntity>> getMyIncome(@retrofit2.a.c(a = "param") String param);

    //会员-中奖记录
    @retrofit2.a.e
    @retrofit2.a.o(a = "item/me-item-api/prize-list")
    io.reactivex.g<BaseData<PageEntity<PrizeListEntity>>> getPrizeList(@retrofit2.a.c(a = "start_page") int start_page,
                                                                       @retrofit2.a.c(a = "pages") int pages);

    //会员-查看访客，浏览记录
    @retrofit2.a.e
    @retrofit2.a.o(a = "member/user-behavior-api/browse-list")
    io.reactivex.g<BaseData<PageEntity<VipBrowseRecordEntity>>> getBrowseList(@retrofit2.a.c(a = "start_page") int start_page,
                                                                              @retrofit2.a.c(a = "pages") int pages,
                                                                              @retrofit2.a.c(a = "fans_uid") String fans_uid,
                                                                              @retrofit2.a.c(a = "sort") String sort,
                                                                              @retrofit2.a.c(a = "start_time") String start_time,
                                                                              @retrofit2.a.c(a = "end_time") String end_time);

    //我的会员主页
    @retrofit2.a.e
    @retrofit2.a.o(a = "hand/hand-api/info")
    io.reactivex.g<BaseData<VIPUserInfoEntity>> getVipInfo(@retrofit2.a.c(a = "param") String param);

    //会员-获取收益订单详情
    @retrofit2.a.e
    @retrofit2.a.o(a = "hand/hand-api/income-detail")
    io.reactivex.g<BaseData<OrderRebateEntity>> getIncomeDetail(@retrofit2.a.c(a = "hand_log_id") String hand_log_id);

    //会员-分享海报获取
    @retrofit2.a.e
    @retrofit2.a.o(a = "member/user-api/inviting-posters")
    io.reactivex.g<BaseData<VIPShareImgEntity>> getInvitingPosters(@retrofit2.a.c(a = "type") String type);
    //分享海报获取
    @retrofit2.a.e
    @retrofit2.a.o(a = "member/user-api/get-vip-share-poster")
    io.reactivex.g<BaseData<VIPShareImgEntity>> getVipSharePoster(@retrofit2.a.c(a = "type") String type);

    //海报获取
    @retrofit2.a.e
    @retrofit2.a.o(a = "member/user-api/get-income-poster")
    io.reactivex.g<BaseData<VIPShareImgEntity>> getIncomePoster(@retrofit2.a.c(a = "type") String type);

    //会员配置
    @retrofit2.a.e
    @retrofit2.a.o(a = "handConfig/hand-config-api/index")
    io.reactivex.g<BaseData<List<VIPMemberEntity>>> getMemberConfigs(@retrofit2.a.c(a = "param") String param);
    //会员-会员等级信息
    @retrofit2.a.e
    @retrofit2.a.o(a = "handUpdate/hand-update-level-api/info")
    io.reactivex.g<BaseData<VipRuleEntity>> getVipRule(@retrofit2.a.c(a = "param") String param);

    //会员-查看海报
    @retrofit2.a.e
    @retrofit2.a.o(a = "handUpdate/hand-update-level-api/get-poster")
    io.reactivex.g<BaseData<LinkedTreeMap<String, String>>> getPosterMap(@retrofit2.a.c(a = "param") String param);

    //获取会员等级
    @retrofit2.a.e
    @retrofit2.a.o(a = "hand/hand-team-api/get-levels")
    io.reactivex.g<BaseData<List<VipLevelEntity>>> getVipLevels(@retrofit2.a.c(a = "param") String param);

}
