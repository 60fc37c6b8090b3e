/*
 * Declares the Retrofit endpoints behind orders: listing, viewing, cancelling, deleting and
 * confirming main orders, creating orders and quoting express fees, the after-sale refund flow,
 * comments, balance, ID card lookup, purchase checks and payment. Each method returns an RxJava
 * Observable of the server's BaseData envelope, and the request is sent only when it is
 * subscribed. Most calls post form fields, but createOrder, submitComments and getExpressFee send
 * a JSON body serialized by the Retrofit instance's converter. Three paths are each shared by two
 * methods that differ only in the fields sent or the payload type parsed.
 */
package com.welvenor.sharemall.data.api;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.sharemall.data.entity.FillOrderEntity;
import com.welvenor.sharemall.data.entity.WXPayData;
import com.welvenor.sharemall.data.entity.comment.MuchCommentEntity;
import com.welvenor.sharemall.data.entity.good.CommentEntity;
import com.welvenor.sharemall.data.entity.good.MycoinEntity;
import com.welvenor.sharemall.data.entity.good.PageCommentEntity;
import com.welvenor.sharemall.data.entity.order.ExpressFeeEntity;
import com.welvenor.sharemall.data.entity.order.FillExpressFeeEntity;
import com.welvenor.sharemall.data.entity.order.GoodsDeliveryEntity;
import com.welvenor.sharemall.data.entity.order.LogisticCompanyEntity;
import com.welvenor.sharemall.data.entity.order.LogisticEntity;
import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;
import com.welvenor.sharemall.data.entity.order.OrderPayEntity;
import com.welvenor.sharemall.data.entity.order.RefundDetailsEntity;
import com.welvenor.sharemall.data.entity.order.RefundListEntity;
import com.welvenor.sharemall.data.entity.order.RefundPriceEntity;
import com.welvenor.sharemall.data.entity.order.RefundReasonEntity;
import com.welvenor.sharemall.data.entity.user.IdCardEntity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import io.reactivex.Observable;

/**
 * @describe 商城订单相关接口
 */
public interface OrderApi {

    /**
     * status travels as a String, not an int; Retrofit leaves a null status out of the form
     * entirely rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("order/order-api/main-order-list")
    Observable<BaseData<PageEntity<OrderDetailedEntity>>> getMainOrderList(@Field("start_page")int start_page,
                                           @Field("pages")int pages, @Field("status")String status);

    @FormUrlEncoded
    @POST("order/order-api/main-order-info")
    Observable<BaseData<OrderDetailedEntity>> getMainOrderInfo(@Field("main_order_id")String main_order_id);

    /**
     * This method and cancelMainOrder both key on main_order_id and return raw BaseData, differing
     * only in path.
     */
    @FormUrlEncoded
    @POST("order/order-api/main-delete")
    Observable<BaseData> deleteMainOrder(@Field("main_order_id")String main_order_id);

    @FormUrlEncoded
    @POST("order/order-api/main-cancel")
    Observable<BaseData> cancelMainOrder(@Field("main_order_id")String main_order_id);

    @Headers(value = {"Content-type:application/json;charset=UTF-8"})
    @POST("order/order-api/create")
    Observable<BaseData<OrderPayEntity>> createOrder(@Body FillOrderEntity orderParam);



    /**
     * 物流相关 ===========================================================================================================
     */
    @FormUrlEncoded
    @POST("order/order-api/logistics")
    Observable<BaseData<LogisticEntity>> getLogistics(@Field("order_no") String order_no);



    /**
     * 余额 ===========================================================================================================
     */
    @FormUrlEncoded
    @POST("/member/user-coin-api/get-my-coin")
    Observable<BaseData<MycoinEntity>> getMyCoin(@Field("param") String param);


    /**
     * 评价 ===========================================================================================================
     */

    /**
     * 根据商品id获取评论列表
     */
    @FormUrlEncoded
    @POST("item/me-commet-api/index")
    Observable<BaseData<PageCommentEntity<CommentEntity>>> getItemComments(@Field("start_page") int start_page,
                                                                                             @Field("pages") int pages,
                                                                                             @Field("item_id") String item_id,
                                                                                             @Field("flag") String flag);

    /**
     * 已完成订单评价
     *
     * @param muchCommentEntity
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("item/me-commet-api/create")
    Observable<BaseData> submitComments(@Body MuchCommentEntity muchCommentEntity);

    /**
     * Like createOrder it posts a JSON body, here a FillExpressFeeEntity, and parses a list of
     * ExpressFeeEntity rather than a single value.
     */
    @Headers(value = {"Content-type:application/json;charset=UTF-8"})
    @POST("order/order-api/express-fee")
    Observable<BaseData<List<ExpressFeeEntity>>> getExpressFee(@Body FillExpressFeeEntity entity);


    /**
     * Takes one int under the generic key param, as getLogisticCompanies does, and parses a plain
     * list rather than a page.
     */
    @FormUrlEncoded
    @POST("order/me-refund-api/run")
    Observable<BaseData<List<RefundReasonEntity>>> getRefundReasons(@Field("param") int param);

    /**
     * Paged like getMainOrderList but with no status field, so only start_page and pages are sent.
     */
    @FormUrlEncoded
    @POST("order/me-refund-api/refund-list")
    Observable<BaseData<PageEntity<RefundListEntity>>> getRefundList(@Field("start_page") int start_page,
                                                                                     @Field("pages") int pages);
    @FormUrlEncoded
    @POST("order/me-refund-api/refund-details")
    Observable<BaseData<RefundDetailsEntity>> getRefundDetails(@Field("refund_id") String refund_id);
    /**
     * Shares the add path with applyMoneyRefund and sends type and state on top of its fields.
     * Image URLs go under img_urls[], one pair per element, while goods-back, agree and
     * refund-back use img_url[], so each key must stay as written for its path.
     */
    @FormUrlEncoded
    @POST("order/me-refund-api/add")
    Observable<BaseData> addRefund(@Field("id") String id,//子订单id
                                                    @Field("name") String name,//	退货商品名称
                                                    @Field("remark") String remark,//	退货原因
                                                    @Field("price_total") String price_total,//	退款金额
                                                    @Field("img_urls[]") List<String> imgs,//	 凭证图片
                                                    @Field("type") int type,
                                                    @Field("state") String state);

    /**
     * A money-only refund: the same application as addRefund without a refund type or a goods
     * state.
     */
    @FormUrlEncoded
    @POST("order/me-refund-api/add")
    Observable<BaseData> applyMoneyRefund(@Field("id") String id,
                                          @Field("name") String name,
                                          @Field("remark") String remark,
                                          @Field("price_total") String price_total,
                                          @Field("img_urls[]") List<String> imgs);
    /**
     * Takes a sub-order id and parses a RefundPriceEntity.
     */
    @FormUrlEncoded
    @POST("order/me-refund-api/postage")
    Observable<BaseData<RefundPriceEntity>> getRefundPostage(@Field("id") String id);//子订单id

    /**
     * Posts to the same goods-back path as submitReturnShipping, but sends goods name, remark and
     * amount with an int state instead of courier fields; refund_status is filled from the
     * parameter named type.
     */
    @FormUrlEncoded
    @POST("order/me-refund-api/goods-back")
    Observable<BaseData> updateRefundGoods(@Field("id") String id,//子订单id
                                                    @Field("name") String name,//	退货商品名称
                                                    @Field("remark") String remark,//	退货原因
                                                    @Field("price_total") String price_total,//	退款金额
                                                    @Field("img_url[]") List<String> imgs,//	 凭证图片
                                                    @Field("refund_status") int type,
                                                    @Field("state") int state);
    @FormUrlEncoded
    @POST("order/me-refund-api/cancel")
    Observable<BaseData> cancelRefund(@Field("id") String id,//售后单id
                                                  @Field("type") int type);
    /**
     * Courier number, name and code go as three separate fields with images under img_url[];
     * Retrofit drops any null string among them from the form rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("order/me-refund-api/agree")
    Observable<BaseData> agreeRefund(@Field("id") String id,//	订单id
                                                  @Field("mail_no") String mail_no,//	物流单号
                                                  @Field("mail_name") String mail_name,//	物流公司
                                                  @Field("mail_code") String mail_code,//	物流公司编码
                                                  @Field("img_url[]") List<String> imgs,//	 凭证图片
                                                  @Field("type") int type);
    @FormUrlEncoded
    @POST("order/me-refund-api/delivery")
    Observable<BaseData<List<LogisticCompanyEntity>>> getLogisticCompanies(@Field("param") int param);

    /**
     * Uses the img_url[] image key like agreeRefund but has no type field; name, remark and
     * price_total match the keys of addRefund.
     */
    @FormUrlEncoded
    @POST("order/me-refund-api/refund-back")
    Observable<BaseData> backRefund(@Field("id")String id,//子订单id
                                                @Field("name")String name,//被退商品
                                                @Field("remark")String remark,//拒绝原因
                                                @Field("price_total")String price_total,//拒绝金额
                                                 @Field("img_url[]")List<String> imgs);//凭证

    /**
     * param is sent as a String here, unlike the int param of getRefundReasons, and the reply
     * parses an IdCardEntity.
     */
    @FormUrlEncoded
    @POST("order/order-api/get-card")
    Observable<BaseData<IdCardEntity>> getIdCard(@Field("param") String param);

    /**
     * Each entry of item_lists becomes its own item_list[] pair, so order and duplicates reach the
     * server as given; an empty list sends only address_id.
     */
    @FormUrlEncoded
    @POST("order/order-api/can-buy")
    Observable<BaseData<List<GoodsDeliveryEntity>>> checkCanBuy(@Field("address_id") String address_id,
                                                                                @Field("item_list[]") List<String> item_lists);

    @FormUrlEncoded
    @POST("order/me-refund-api/goods-back")
    Observable<BaseData> submitReturnShipping(@Field("id") String id,
                                                         @Field("mail_no") String mail_no,
                                                         @Field("mail_name") String mail_name,
                                                         @Field("mail_code") String mail_code,
                                                         @Field("img_url[]") List<String> imgs,
                                                         @Field("refund_status") int refund_status);

    /**
     * Sends order_id rather than the main_order_id key used by the main-order calls above.
     */
    @FormUrlEncoded
    @POST("order/order-api/confirm")
    Observable<BaseData> confirmReceipt(@Field("order_id") String order_id);
    /**
    * 重新支付订单
    * @param order_id
    */
    @FormUrlEncoded
    @POST("pay/pay-api/reset-order")
    Observable<BaseData<OrderPayEntity>> resetOrderPay(@Field("order_id") String order_id);

    /**
     * 获取支付参数
     */
    @FormUrlEncoded
    @POST("pay/pay-api/app")
    Observable<BaseData<String>> getAppPayInfo(@Field("order_id") String order_id,
                                               @Field("channel") String channel);
    /**
     * Unlike getAppPayInfo this adds a password field and parses no payload, so the result carries
     * only the envelope.
     */
    @FormUrlEncoded
    @POST("pay/pay-api/eth")
    Observable<BaseData> payWithEth(@Field("order_id") String order_id,
                                               @Field("channel") String channel,@Field("password") String pwd);

    /**
     * 获取微信支付参数
     */
    @FormUrlEncoded
    @POST("pay/pay-api/app")
    Observable<BaseData<WXPayData>> getWxPayInfo(@Field("order_id") String order_id,
                                                 @Field("channel") String channel);

    /**
     * Returns raw BaseData, so the outcome of the check can be read only from the envelope.
     */
    @FormUrlEncoded
    @POST("member/user-api/check-pay-password")
    Observable<BaseData> checkPayPassword(@Field("password") String password);

    @FormUrlEncoded
    @POST("order/order-api/remind")
    Observable<BaseData> remindShipment(@Field("order_id") String order_id);
}
