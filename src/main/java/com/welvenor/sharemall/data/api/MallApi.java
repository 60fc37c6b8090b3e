package com.welvenor.sharemall.data.api;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.sharemall.data.entity.AddressEntity;
import com.welvenor.sharemall.data.entity.OrderCountEntity;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.SobotSystemEntity;
import com.welvenor.sharemall.data.entity.UserNoticeEntity;
import com.welvenor.sharemall.data.entity.good.ShareImgEntity;
import com.welvenor.sharemall.data.entity.user.HandlingChargeEntity;
import com.welvenor.sharemall.data.entity.user.MineCollectionStoreEntity;
import com.welvenor.sharemall.data.entity.user.MineCouponEntity;
import com.welvenor.sharemall.data.entity.user.MineCouponShareEntity;
import com.welvenor.sharemall.data.entity.user.MineGrowthDetailsEntity;
import com.welvenor.sharemall.data.entity.user.MineGrowthEntity;
import com.welvenor.sharemall.data.entity.user.MineGrowthTaskEntity;
import com.welvenor.sharemall.data.entity.user.MineIntegralDetailsEntity;
import com.welvenor.sharemall.data.entity.user.MineIntegralGetEntity;
import com.welvenor.sharemall.data.entity.user.MineIntegralNumEntity;
import com.welvenor.sharemall.data.entity.user.PublicWalletEntity;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.data.entity.user.UpWechatEntity;
import com.welvenor.sharemall.data.entity.user.WalletDetailsEntity;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MallApi {

    /**
     * 用户信息
     */
    @FormUrlEncoded
    @POST("/member/user-api/info")
    Observable<BaseData<ShareMallUserInfoEntity>> getUserInfo(@Field("defaultParam") int defaultParam);

    /**
     * 我的收藏店铺
     */
    @FormUrlEncoded
    @POST("/shop/shop-collection-api/index")
    Observable<BaseData<PageEntity<MineCollectionStoreEntity>>> getCollectionStoreList(@Field("start_page") int start_page,
                                                                              @Field("pages") int pages);


    /**
     * 获取用户优惠券
     *
     * @param status int 0 -3 默认0  全部2 未使用0  已使用1  过期3
     */
    @FormUrlEncoded
    @POST("coupon/coupon-api/index")
    Observable<BaseData<ShareMallPageEntity<MineCouponEntity>>> getCouponList(@Field("start_page") int start_page,
                                                                     @Field("pages") int pages,
                                                                     @Field("status") int status,
                                                                     @Field("item_arr[]") List<String> item_arr,
                                                                     @Field("scenario") String scenario);

    /**
     * 客服系统登录
     */
    @FormUrlEncoded
    @POST("customer/index-api/token-by-shop-id")
    Observable<BaseData<SobotSystemEntity>> getSobotTokenByShopId(@Field("type") int type,
                                                         @Field("shop_id") String shop_id,
                                                         @Field("item_id") String goods_id);

    /**
     * 删除地址
     *
     * @param maid string 地址ID
     */
    @FormUrlEncoded
    @POST("/shop/me-address-api/delete")
    Observable<BaseData> deleteAddress(@Field("maid") String maid);


    /**
     * 钱包记录列表
     *
     * @param type string 0 充值，取金，1 余额
     */
    @FormUrlEncoded
    @POST("/wallet/wallet-eth-api/log-list")
    Observable<BaseData<ShareMallPageEntity<WalletDetailsEntity>>> getWalletLogList(@Field("type") String type,
                                                                           @Field("start_page") int start_page,
                                                                           @Field("pages") int pages);

    /**
     * 更改支付密码
     */
    @FormUrlEncoded
    @POST("/member/user-api/change-pay-password")
    Observable<BaseData> changePayPassword(@Field("old_pass") String old_pass, @Field("password") String password);

    /**
     * 重置支付密码
     *
     * @param phone    string 手机号
     * @param code     string 手机验证码
     * @param password string 密码
     */
    @FormUrlEncoded
    @POST("/member/user-api/reset-pay-password")
    Observable<BaseData> resetPayPassword(@Field("phone") String phone,
                                 @Field("code") String code,
                                 @Field("password") String password);

    /**
     * 用户信息修改 推送token
     *
     * @param type         string 用户token
     * @param head_url     string 头像
     * @param nickname     string 昵称
     * @param wechat_image string 微信二维码
     * @param wechat_name  string 微信昵称
     */
    @FormUrlEncoded
    @POST("/member/user-api/update")
    Observable<BaseData> updateTokenUserInfo(@Field("token") String type,
                                    @Field("head_url") String head_url,
                                    @Field("nickname") String nickname,
                                    @Field("wechat_img") String wechat_image,
                                    @Field("wechat_name") String wechat_name);

    /**
     * 添加地址
     *
     * @param name     string 联系人姓名
     * @param province string 省ID
     * @param city     string 市ID
     * @param area     string 县ID
     * @param phone    string 联系人电话
     * @param address  string 地址
     * @param is_top   int 是否设置为默认地址  0非默认   1为默认
     */
    @FormUrlEncoded
    @POST("/shop/me-address-api/create")
    Observable<BaseData<AddressEntity>> createAddress(@Field("name") String name, @Field("p_id") String province, @Field("c_id") String city,
                                             @Field("d_id") String area, @Field("tel") String phone,
                                             @Field("address") String address, @Field("is_top") int is_top);

    /**
     * 修改用户信息
     *
     * @param head_url string 头像
     * @param nickname string 昵称
     * @param sex      string 性别（需帮口头确认）
     * @param dob      string 出生年月（2016-05-01）
     * @param wechat   string 微信号
     * @param wechat_image string  微信二维码
     */
    @FormUrlEncoded
    @POST("/member/user-api/update")
    Observable<BaseData> updateUserProfile(@Field("head_url") String head_url, @Field("nickname") String nickname,
                                  @Field("sex") String sex, @Field("date_birth") String dob,
                                  @Field("wechat") String wechat, @Field("wechat_img") String wechat_image,
                                  @Field("wechat_name") String wechat_name);

    /**
     * 修改地址
     *
     * @param name     string 联系人姓名
     * @param province string 省ID
     * @param city     string 市ID
     * @param area     string 县ID
     * @param phone    string 联系人电话
     * @param address  string 地址
     * @param is_top   int 是否设置为默认地址  0非默认   1为默认
     * @param maid     string 地址ID
     */
    @FormUrlEncoded
    @POST("/shop/me-address-api/update")
    Observable<BaseData> updateAddress(@Field("maid") String maid, @Field("name") String name,
                              @Field("p_id") String province, @Field("c_id") String city,
                              @Field("d_id") String area, @Field("tel") String phone,
                              @Field("address") String address, @Field("is_top") int is_top,
                              @Field("post_code") String postal_code);

    /**
     * 创建反馈
     *
     * @param contact_phone string 联系电话
     * @param content       string 反馈内容
     * @param images        array 反馈图片
     * @param linkman       string 联系人称呼（需帮口头确认）
     */
    @FormUrlEncoded
    @POST("/feedback/feedback-api/create")
    Observable<BaseData> createFeedback(@Field("tel") String contact_phone, @Field("remark") String content,
                               @Field("imgs[]") String[] images, @Field("link_man") String linkman);

    /**
     * 优惠券转赠
     *
     * @param coupon_item_ids array 用户优惠券id
     */
    @FormUrlEncoded
    @POST("coupon/coupon-share-api/batch-create")
    Observable<BaseData<MineCouponShareEntity>> batchCreateCouponShare(@Field("coupon_ids[]") List<String> coupon_item_ids);

    /**
     * 取消收藏店铺
     *
     * @param shop_id array 店铺id数组
     */
    @FormUrlEncoded
    @POST("/shop/shop-api/delete-collection")
    Observable<BaseData> deleteCollection(@Field("shop_id[]") String[] shop_id);

    /**
     * 用户 系统公告
     *
     * @param type_arr Array 0-2 0为物流通知，1订单通知，2系统通知，不填默认查全部
     */
    @FormUrlEncoded
    @POST("/notice/notice-api/index")
    Observable<BaseData<UserNoticeEntity>> getNoticeList(@Field("type_arr[]") String[] type_arr,
                                                @Field("key_word") String search_key,
                                                @Field("start_page") int start_page,
                                                @Field("pages") int pages);

    /**
     * 上传微信二维码凭证
     *
     * @param defaultParam int
     */
    @FormUrlEncoded
    @POST("/member/user-api/get-up-wechat")
    Observable<BaseData<UpWechatEntity>> getUpWechat(@Field("defaultParam") int defaultParam);

    /**
     * 地址列表
     *
     * @param start_page int 页码
     * @param pages      int 每页多少条
     */
    @FormUrlEncoded
    @POST("/shop/me-address-api/index")
    Observable<BaseData<ShareMallPageEntity<AddressEntity>>> getAddressList(@Field("start_page") int start_page,
                                                                   @Field("pages") int pages);


    /**
     * 全部已读
     */
    @FormUrlEncoded
    @POST("/notice/notice-api/set-read-all")
    Observable<BaseData> setAllNoticeRead(@Field("defaultData") String end);


    /**
     * 更改密码
     *
     * @param old_psd     string 首次输入 密码
     * @param new_psd_two string 第二次输入密码
     */
    @FormUrlEncoded
    @POST("/member/user-api/change-password")
    Observable<BaseData> changePassword(@Field("old_pass") String old_psd, @Field("password") String new_psd_two);

    /**
     * 检测手机验证码
     *
     * @param phone string 手机号
     * @param type  int 验证码类型 1:前台普通验证码，2:wxopenid与用户手机号绑定
     * @param code  string 验证码
     */
    @FormUrlEncoded
    @POST("member/user-api/check-code")
    Observable<BaseData> checkCode(@Field("phone") String phone, @Field("type") String type,
                          @Field("code") String code);


    /**
     * 系统公告
     *
     * @param id int 0-3 id 公告id
     */
    @FormUrlEncoded
    @POST("/notice/notice-api/set-read")
    Observable<BaseData> setNoticeRead(@Field("notice_id") int id);

    /**
     * 我的积分
     *
     * @param start_page string 页码
     * @param pages      int 每页多少条 默认20
     */
    @FormUrlEncoded
    @POST("member/user-coin-api/get-coin-list")
    Observable<BaseData<ShareMallPageEntity<MineIntegralDetailsEntity>>> getIntegralDetailsList(@Field("start_page") String start_page, @Field("pages") int pages);

    /**
     * 钱包
     */
    @FormUrlEncoded
    @POST("/wallet/wallet-eth-api/info")
    Observable<BaseData<PublicWalletEntity>> getWalletInfo(@Field("defaultData") String default_data);

    /**
     * 钱包 提现手续费获取
     */
    @FormUrlEncoded
    @POST("/wallet/wallet-eth-api/query-fee")
    Observable<BaseData<HandlingChargeEntity>> queryHandlingFee(@Field("address") String address, @Field("amount") String amount);

    /**
     * 获取商品的描述信息
     *
     * @param group_team_id 拼团 参团时传
     * @param type          0普通订单，1拼团
     */
    @FormUrlEncoded
    @POST("item/me-item-api/merger-img")
    Observable<BaseData<List<ShareImgEntity>>> getMergedShareImgs(@Field("item_id") String item_id,
                                                         @Field("group_team_id") String group_team_id,
                                                         @Field("type") String type);

    /**
     * 订单数量
     *
     * @param data int
     */
    @FormUrlEncoded
    @POST("order/order-api/get-count")
    Observable<BaseData<OrderCountEntity>> getOrderCount(@Field("param") int data);

    /**
     * 成长值明细分页
     *
     * @param start_page string 页码
     * @param pages      int 每页多少条 默认20
     */
    @FormUrlEncoded
    @POST("member/growth-api/get-growth-list")
    Observable<BaseData<ShareMallPageEntity<MineGrowthDetailsEntity>>> getGrowthDetailsList(@Field("start_page") String start_page, @Field("pages") int pages);

    /**
     * 我的金币数
     *
     * @param default_data string 默认0
     */
    @FormUrlEncoded
    @POST("member/user-coin-api/get-my-coin")
    Observable<BaseData<MineIntegralNumEntity>> getIntegralNum(@Field("default_data") String default_data);

    /**
     * 提币接口
     */
    @FormUrlEncoded
    @POST("/wallet/wallet-eth-api/transfer-eth/")
    Observable<BaseData> transferEth(@Field("address") String address, @Field("amount") String amount, @Field("password") String wallet_pay_password);

    /**
     * 获取金币任务
     *
     * @param default_data string 默认0
     */
    @FormUrlEncoded
    @POST("member/user-coin-api/get-coin-task")
    Observable<BaseData<ShareMallPageEntity<MineIntegralGetEntity>>> getIntegralTaskList(@Field("default_data") String default_data);



    /**
     * 更新优惠券分享状态
     */
    @FormUrlEncoded
    @POST("coupon/coupon-share-api/update-status")
    Observable<BaseData> updateShareStatus(@Field("share_id") String status);


    /**
     * 成长值
     *
     * @param data string  默认0
     */
    @FormUrlEncoded
    @POST("member/growth-api/get-info")
    Observable<BaseData<MineGrowthEntity>> getGrowthInfo(@Field("defalutData") String data);

    /**
     * 成长值任务
     */
    @FormUrlEncoded
    @POST("member/growth-api/get-growth-task")
    Observable<BaseData<ShareMallPageEntity<MineGrowthTaskEntity>>> getGrowthTaskList(@Field("defaultData") String data);



}
