package com.welvenor.sharemall.data.entity.order;

import android.text.TextUtils;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ResourceUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.AddressEntity;
import com.welvenor.sharemall.data.entity.DataFormat;
import com.welvenor.sharemall.data.entity.InvoiceEntity;
import com.welvenor.sharemall.data.entity.StoreEntity;
import com.welvenor.sharemall.data.entity.groupon.GrouponTeamEntity;

import java.util.List;

/**
 * An order as the order lists and the order details show it. status: 0 waiting for payment,
 * 1 paid and waiting for delivery, 2 delivered and waiting for receipt, 3 received and waiting
 * for a comment, 7 commented, 8 cancelled, 9 closed. A group-buy order carries its team in the
 * first good's team_info.
 */
public class OrderDetailedEntity extends BaseEntity {

    private String id;
    private String order_id;
    private String main_order_id;
    private String order_no;
    private int status;
    private String create_time;
    private String pay_channel;
    private String last_pay_channel;
    private String order_amount;
    private String goods_amount;
    private int goods_num;
    private String order_coupon_amount;
    private String order_logistics_freight;
    private String order_pay_amount;
    private String order_pay_score;
    private String card_name;
    private String card_no;
    private AddressEntity address;
    private InvoiceEntity invoice;
    private List<OrderSkusEntity> goods;
    private List<MainOrdersBean> mainOrders;

    public String getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getMain_order_id() {
        return main_order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPay_channel() {
        return pay_channel;
    }

    public String getLast_pay_channel() {
        return last_pay_channel;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public String getOrder_coupon_amount() {
        return order_coupon_amount;
    }

    public String getOrder_logistics_freight() {
        return order_logistics_freight;
    }

    public String getOrder_pay_amount() {
        return order_pay_amount;
    }

    public String getOrder_pay_score() {
        return order_pay_score;
    }

    public String getCard_name() {
        return card_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public List<OrderSkusEntity> getGoods() {
        return goods;
    }

    public List<MainOrdersBean> getMainOrders() {
        return mainOrders;
    }

    public AddressEntity getAddressEntity() {
        return address;
    }

    public InvoiceEntity getOrderInvoice() {
        return invoice;
    }

    /**
     * The status of the group-buy team of this order (0 forming, 1 succeeded, 2 failed), or -1
     * when the order is not a group buy.
     */
    public int isGroupOrder() {
        GrouponTeamEntity team = getTeam();
        return team == null ? -1 : team.getStatus();
    }

    private GrouponTeamEntity getTeam() {
        if (mainOrders == null || mainOrders.isEmpty() || mainOrders.get(0).getOrderSkus() == null
                || mainOrders.get(0).getOrderSkus().isEmpty()) {
            return null;
        }
        return mainOrders.get(0).getOrderSkus().get(0).getTeam_info();
    }

    public String getStatusFormat() {
        switch (status) {
            case 0:
                return ResourceUtils.getString(R.string.sharemall_order_wait_pay);
            case 1:
                return ResourceUtils.getString(isGroupOrder() == 0 ? R.string.sharemall_groupon_ing
                        : R.string.sharemall_order_wait_send);
            case 2:
                return ResourceUtils.getString(R.string.sharemall_order_wait_receive);
            case 3:
                return ResourceUtils.getString(R.string.sharemall_order_wait_appraise);
            case 7:
                return ResourceUtils.getString(R.string.sharemall_order_status_finished);
            case 8:
                return ResourceUtils.getString(R.string.sharemall_order_status_cancelled);
            case 9:
                return ResourceUtils.getString(R.string.sharemall_order_status_closed);
            default:
                return "";
        }
    }

    /**
     * The picture beside the status on the details screen.
     */
    public int getStatusImage() {
        switch (status) {
            case 0:
                return R.drawable.sharemall_ic_order_status_wait_pay;
            case 1:
            case 2:
                return R.drawable.sharemall_ic_order_status_delivery;
            case 3:
            case 7:
                return R.drawable.sharemall_ic_order_status_finished;
            default:
                return R.drawable.sharemall_ic_order_status_closed;
        }
    }

    /**
     * The first action of an order: cancel while it is unpaid or not yet delivered, the
     * logistics once delivered, none otherwise.
     */
    public String getLeftButtonStr() {
        switch (status) {
            case 0:
            case 1:
                return ResourceUtils.getString(R.string.sharemall_order_cancel);
            case 2:
                return ResourceUtils.getString(R.string.sharemall_order_logistics);
            default:
                return "";
        }
    }

    /**
     * The second action: delete for a failed group buy and for cancelled or closed orders, pay,
     * invite friends into a forming team or remind the shop to deliver, confirm the receipt,
     * comment.
     */
    public String getRightButtonStr() {
        if (isGroupOrder() == 2) {
            return ResourceUtils.getString(R.string.sharemall_order_delete);
        }
        switch (status) {
            case 0:
                return ResourceUtils.getString(R.string.sharemall_order_pay);
            case 1:
                return ResourceUtils.getString(isGroupOrder() == 0
                        ? R.string.sharemall_groupon_invite_friend_join : R.string.sharemall_order_remind);
            case 2:
                return ResourceUtils.getString(R.string.sharemall_order_receive_good);
            case 3:
                return ResourceUtils.getString(R.string.sharemall_order_comment);
            case 8:
            case 9:
                return ResourceUtils.getString(R.string.sharemall_order_delete);
            default:
                return "";
        }
    }

    /**
     * True when the second action asks the buyer to act (pay, invite, confirm, comment); those
     * buttons are highlighted.
     */
    public boolean getRightStrBoolean() {
        if (isGroupOrder() == 2) {
            return false;
        }
        return status == 0 || status == 2 || status == 3 || (status == 1 && isGroupOrder() == 0);
    }

    public String getFormatPayChannel() {
        if (TextUtils.isEmpty(pay_channel)) {
            return "";
        }
        switch (pay_channel) {
            case "1":
                return ResourceUtils.getString(R.string.sharemall_pay_channel_wechat);
            case "2":
                return ResourceUtils.getString(R.string.sharemall_pay_channel_alipay);
            case "3":
                return ResourceUtils.getString(R.string.sharemall_pay_channel_balance);
            default:
                return pay_channel;
        }
    }

    /**
     * The money the used points stood for: a thousand points make one yuan.
     */
    public String getOrderPayScoreReal() {
        return DataFormat.twoDecimals(String.valueOf(ListUtils.toDouble(order_pay_score) / 1000));
    }

    /**
     * The part of an order that one shop delivers.
     */
    public static class MainOrdersBean extends BaseEntity {

        private String order_no;
        private String shop_id;
        private StoreEntity shop;
        private String remark;
        private List<OrderSkusEntity> orderSkus;

        public String getOrder_no() {
            return order_no;
        }

        public String getShop_id() {
            return shop_id;
        }

        public StoreEntity getShop() {
            return shop;
        }

        public String getRemark() {
            return remark;
        }

        public List<OrderSkusEntity> getOrderSkus() {
            return orderSkus;
        }
    }
}
