package com.welvenor.sharemall.data.api;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccountApi {

    /**
     * 登陆
     * <p>
     * 微信登陆 只必须传 openid  unionid  scenario
     *
     * @param username    string 用户名 用户名和手机号二选1
     * @param password    string 密码 密码和验证吗二选1
     * @param phone       string 手机号 手机号和用户名二选1
     * @param code        string 手机验证码 验证码和密码二选1
     */
    @FormUrlEncoded
    @POST("/member/user-api/login")
    Observable<BaseData<ShareMallUserInfoEntity>> login(@Field("username") String username,
                                               @Field("password") String password,
                                               @Field("phone") String phone,
                                               @Field("code") String code,
                                               @Field("openid") String open_id,
                                               @Field("unionid") String union_id,
                                               @Field("scenario") String scenario);


    /**
     * 短信发送
     *
     * @param phone 手机号
     * @param sign  sign
     * @param type  短信类型 1为注册验证码  2为登录验证码
     */
    @FormUrlEncoded
    @POST("member/user-api/send-sms")
    Observable<BaseData> sendSmsCode(@Field("phone") String phone, @Field("code") String area,
                            @Field("sign") String sign, @Field("type") String type);


    /**
     * 注册用户
     *
     * @param phone    手机号码
     * @param code     短信验证
     * @param password 密码
     * @param username 用户名
     */
    @FormUrlEncoded
    @POST("/member/user-api/register")
    Observable<BaseData<ShareMallUserInfoEntity>> register(@Field("phone") String phone,
                                                  @Field("code") String code,
                                                  @Field("password") String password,
                                                  @Field("username") String username,
                                                  @Field("invitation_code") String invitation_code,
                                                  @Field("openid") String open_id,
                                                  @Field("unionid") String union_id,
                                                  @Field("scenario") String scenario);

    /**
     * 绑定手机号（用于微信登录注册）
     *
     * @param phone string 用户手机号
     * @param code  string 手机验证码
     * @param token string 微信用户授权成功后给到的token
     */
    @FormUrlEncoded
    @POST("member/user-api/bind-phone")
    Observable<BaseData<ShareMallUserInfoEntity>> bindPhone(@Field("phone") String phone, @Field
            ("code") String code, @Field("token") String token);


    /**
     * 修改手机号
     *
     * @param phone string 新手机号
     * @param code  string 验证码
     */
    @FormUrlEncoded
    @POST("/member/user-api/change-phone")
    Observable<BaseData> changePhone(@Field("phone") String phone, @Field("code") String code);

    /**
     * 设置支付密码
     *
     * @param password string
     */
    @FormUrlEncoded
    @POST("/member/user-api/set-pay-password")
    Observable<BaseData> setPayPassword(@Field("password") String password);

    /**
     * 创造的粉丝
     *
     * @param share_code string 扫码的用户 分享码
     * @param token      string 当前用户 token
     */
    @FormUrlEncoded
    @POST("hand/fans-api/create-fans")
    Observable<BaseData> createFans(@Field("share_code") String share_code, @Field("token") String token);

}
