package com.welvenor.sharemall.data.api;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.sharemall.data.entity.groupon.ExtensionGroupEntity;
import com.welvenor.sharemall.data.entity.groupon.GrouponCategoryEntity;
import com.welvenor.sharemall.data.entity.groupon.GrouponGoodsListEntity;
import com.welvenor.sharemall.data.entity.groupon.GrouponMemberEntity;
import com.welvenor.sharemall.data.entity.groupon.GrouponTeamEntity;
import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;
import com.welvenor.sharemall.data.entity.order.OrderPayEntity;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Group buys: categories, goods, teams, reminders and the user's group-buy orders.
 */
public interface GrouponApi {

    //拼团分类
    @FormUrlEncoded
    @POST("group/group-api/category")
    Observable<BaseData<PageEntity<GrouponCategoryEntity>>> listGrouponCategories(@Field("param") String param);

    /**
     * Group-buy goods. type "0" lists the recommended ones, null all of them; category_id limits
     * the list to one category.
     */
    @FormUrlEncoded
    @POST("group/group-api/item-list")
    Observable<BaseData<PageEntity<GrouponGoodsListEntity>>> listGrouponGoods(@Field("start_page") int start_page,
                                                                              @Field("pages") int pages,
                                                                              @Field("type") String type,
                                                                              @Field("key_word") String key_word,
                                                                              @Field("category_id") String category_id);

    //拼团商品，起始页以文本传
    @FormUrlEncoded
    @POST("group/group-api/item-list")
    Observable<BaseData<PageEntity<GrouponGoodsListEntity>>> getGrouponGoods(@Field("start_page") String start_page,
                                                                             @Field("pages") int pages,
                                                                             @Field("type") String type,
                                                                             @Field("key_word") String key_word,
                                                                             @Field("category_id") String category_id);

    //商品正在拼的团
    @FormUrlEncoded
    @POST("group/group-team-api/index")
    Observable<BaseData<PageEntity<GrouponTeamEntity>>> listGrouponTeams(@Field("start_page") int start_page,
                                                                         @Field("pages") int pages,
                                                                         @Field("item_id") String item_id);

    //团详情及团员
    @FormUrlEncoded
    @POST("group/group-team-api/view")
    Observable<BaseData<GrouponMemberEntity>> getTeamMembers(@Field("group_team_id") String group_team_id);

    //用户在该商品已参加的团
    @FormUrlEncoded
    @POST("group/group-team-api/joined")
    Observable<BaseData<GrouponMemberEntity>> getJoinedTeam(@Field("item_id") String item_id);

    /**
     * Asks for (status 0) or cancels (status 1) the reminder when the group buy of a good starts.
     * type is the kind of activity (2 group buy).
     */
    @FormUrlEncoded
    @POST("group/group-api/remind")
    Observable<BaseData> setGrouponRemind(@Field("item_id") String item_id,
                                          @Field("status") int status,
                                          @Field("type") int type);

    //删除推广团
    @FormUrlEncoded
    @POST("group/group-team-api/delete")
    Observable<BaseData> deleteGroupTeam(@Field("group_team_id") String group_team_id);

    //推广开团：为商品开一个团，返回待支付订单
    @FormUrlEncoded
    @POST("group/group-team-api/extend")
    Observable<BaseData<OrderPayEntity>> extendGroupon(@Field("item_id") String item_id);

    //我的拼团订单，status 为空时为全部
    @FormUrlEncoded
    @POST("group/group-order-api/index")
    Observable<BaseData<PageEntity<OrderDetailedEntity>>> getGrouponOrders(@Field("start_page") int start_page,
                                                                           @Field("pages") int pages,
                                                                           @Field("status") String status);

    //我的推广团，status 为空时为全部
    @FormUrlEncoded
    @POST("group/group-team-api/my-list")
    Observable<BaseData<PageEntity<ExtensionGroupEntity>>> listGroupOrders(@Field("start_page") int start_page,
                                                                           @Field("pages") int pages,
                                                                           @Field("status") String status);
}
