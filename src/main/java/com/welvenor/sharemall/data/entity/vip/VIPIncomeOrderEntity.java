/*
 * Holds one fan order that earns the member income and adds display helpers. A seckill flag comes
 * from activity_type, the income is formatted by DataFormat.yuan, and a status label is looked up
 * from string resources.
 */
package com.welvenor.sharemall.data.entity.vip;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.utils.ResourceUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.DataFormat;

/**
 * An order of a fan that earns the member income. status: 0 to be settled, 1 settled, 2
 * refunded (no income).
 */
public class VIPIncomeOrderEntity extends BaseEntity {

    private String hand_log_id;
    private String order_no;
    private String spu_name;
    private String img_url;
    private String skus;
    private int total_num;
    private String total_price;
    /**
     * No plain getter returns this; it is read only through getShowPrice. total_price, by
     * contrast, is returned unformatted.
     */
    private String price;
    /**
     * Only the value 1 is tested, by isSecKill; no getter returns the raw value.
     */
    private int activity_type;
    private int status;
    private String create_time;

    public String getHand_log_id() {
        return hand_log_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getSpu_name() {
        return spu_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getSkus() {
        return skus;
    }

    public int getTotal_num() {
        return total_num;
    }

    public String getTotal_price() {
        return total_price;
    }

    public int getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public boolean isSecKill() {
        return activity_type == 1;
    }

    public String getShowPrice() {
        return DataFormat.yuan(price);
    }

    public String getStatusToString() {
        // Each case reads a string resource on every call. An unknown status, for example 3, gives
        // an empty string rather than null.
        switch (status) {
            case 0:
                return ResourceUtils.getString(R.string.sharemall_income_status_wait);
            case 1:
                return ResourceUtils.getString(R.string.sharemall_income_status_settled);
            case 2:
                return ResourceUtils.getString(R.string.sharemall_income_status_refunded);
            default:
                return "";
        }
    }
}
