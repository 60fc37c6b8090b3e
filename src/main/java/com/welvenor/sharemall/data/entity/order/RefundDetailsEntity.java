/*
 * Holds a refund and maps its two status schemes onto one step scale that the display methods
 * share. step() translates a type 1 status into that scale and takes refund_status as it is for
 * every other type. getStatusToString, getStatusResource and getShowHintTitle each switch on that
 * step, so a new code must be added in step() before the display methods can show it. The nested
 * RefundImgsBean wraps one picture address.
 */
package com.welvenor.sharemall.data.entity.order;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.utils.ResourceUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.StoreEntity;

import java.util.List;

/**
 * A refund. type 1 is money only, 2 money and goods. For type 1 status is 1 waiting for the
 * shop, 2 refunded, 3 goods to send back, 5 closed; for type 2 refund_status is the step: 1
 * waiting for the shop, 2 refused, 3 agreed (send the goods back), 4 goods sent, 5 refunded.
 */
public class RefundDetailsEntity extends BaseEntity {

    private String id;
    private String refund_no;
    private int type;
    private int status;
    /**
     * Read by step() whenever type is not 1, including type values other than 2.
     */
    private int refund_status;
    private int state;
    private String bec_type;
    private String remark;
    private String refuse_remark;
    private String price_total;
    private String refund_num;
    private String create_time;
    private String agree_time;
    private String no_pass_time;
    private String failed_time;
    private String mail_no;
    private String mail_name;
    private String mail_code;
    private String shop_id;
    private StoreEntity shop;
    /**
     * imgs holds picture addresses as strings, while meRefundImgs holds them wrapped in
     * RefundImgsBean; both lists are returned as stored and are null if they were never filled.
     */
    private List<String> imgs;
    private List<RefundImgsBean> meRefundImgs;
    /**
     * goods and orderSku are both lists of OrderSkusEntity returned as stored; nothing here
     * relates one list to the other.
     */
    private List<OrderSkusEntity> goods;
    private List<OrderSkusEntity> orderSku;
    private List<String> hints;

    public String getId() {
        return id;
    }

    public String getRefund_no() {
        return refund_no;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public int getState() {
        return state;
    }

    public String getBec_type() {
        return bec_type;
    }

    public String getRemark() {
        return remark;
    }

    public String getRefuse_remark() {
        return refuse_remark;
    }

    public String getPrice_total() {
        return price_total;
    }

    public String getRefund_num() {
        return refund_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAgree_time() {
        return agree_time;
    }

    public String getNo_pass_time() {
        return no_pass_time;
    }

    public String getFailed_time() {
        return failed_time;
    }

    public String getMail_no() {
        return mail_no;
    }

    public String getMail_name() {
        return mail_name;
    }

    public String getMail_code() {
        return mail_code;
    }

    public String getShop_id() {
        return shop_id;
    }

    public StoreEntity getShop() {
        return shop;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<RefundImgsBean> getMeRefundImgs() {
        return meRefundImgs;
    }

    public List<OrderSkusEntity> getGoods() {
        return goods;
    }

    public List<OrderSkusEntity> getOrderSku() {
        return orderSku;
    }

    public List<String> getHints() {
        return hints;
    }

    /**
     * The step the refund is at, on one scale for both types: 1 waiting for the shop, 2 refused,
     * 3 goods to send back, 4 goods sent, 5 refunded, 6 closed.
     */
    private int step() {
        // Type 1 needs translating because its status codes name different steps: status 2
        // (refunded) becomes step 5, status 5 (closed) becomes step 6, and status 4 or any unknown
        // code becomes 0.
        if (type == 1) {
            switch (status) {
                case 1:
                    return 1;
                case 2:
                    return 5;
                case 3:
                    return 3;
                case 5:
                    return 6;
                default:
                    return 0;
            }
        }
        // Any type other than 1 uses refund_status directly, so a value outside 1 to 5 reaches the
        // display methods unchanged and falls to their default branches.
        return refund_status;
    }

    public String getStatusToString() {
        // Step 0, or any value above 6, returns an empty string.
        switch (step()) {
            case 1:
                return ResourceUtils.getString(R.string.sharemall_refund_status_wait_deal);
            case 2:
                return ResourceUtils.getString(R.string.sharemall_refund_status_refused);
            case 3:
                return ResourceUtils.getString(R.string.sharemall_refund_status_send_back);
            case 4:
                return ResourceUtils.getString(R.string.sharemall_refund_status_wait_receive);
            case 5:
                return ResourceUtils.getString(R.string.sharemall_refund_status_success);
            case 6:
                return ResourceUtils.getString(R.string.sharemall_refund_status_closed);
            default:
                return "";
        }
    }

    public int getStatusResource() {
        // Refused (2) and closed (6) share the closed icon, and every other step, including 0,
        // gets the waiting icon; for example, a type 1 refund with status 3 maps to step 3 and
        // shows the waiting icon.
        switch (step()) {
            case 5:
                return R.drawable.sharemall_ic_refund_status_success;
            case 2:
            case 6:
                return R.drawable.sharemall_ic_refund_status_closed;
            default:
                return R.drawable.sharemall_ic_refund_status_wait;
        }
    }

    /**
     * The title over the hints, shown while the buyer or the shop still has to act.
     */
    public String getShowHintTitle() {
        int step = step();
        // Steps 5 and 6 are final and step 0 is unknown, so they get no title.
        return step >= 1 && step <= 4 ? ResourceUtils.getString(R.string.sharemall_refund_hint_title) : "";
    }

    public static class RefundImgsBean extends BaseEntity {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
