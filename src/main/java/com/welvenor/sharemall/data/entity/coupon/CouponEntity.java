/*
 * Holds a coupon's id, name, two amounts, scope type, taken flag and validity times, all with
 * setters. Two helpers turn stored values into display text: couponDate formats both times with
 * DataFormat and joins them with a hyphen, and getItemTypeValue maps item_type to a string
 * resource through ResourceUtils.
 */
package com.welvenor.sharemall.data.entity.coupon;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.utils.ResourceUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.DataFormat;

/**
 * A coupon a shop offers. item_type 1 is for every good, 2 for the goods of one shop, 3 for the
 * goods listed in it; is_accept is 1 once the user has taken it.
 */
public class CouponEntity extends BaseEntity {

    private String coupon_id;
    private String name;
    /**
     * condition_num and discount_num are strings as sent; nothing here parses them, so any
     * arithmetic or number formatting is left to the caller.
     */
    private String condition_num;
    private String discount_num;
    private int item_type;
    private int is_accept;
    private String start_time;
    private String end_time;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCondition_num() {
        return condition_num;
    }

    public void setCondition_num(String condition_num) {
        this.condition_num = condition_num;
    }

    public String getDiscount_num() {
        return discount_num;
    }

    public void setDiscount_num(String discount_num) {
        this.discount_num = discount_num;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public int getIs_accept() {
        return is_accept;
    }

    public void setIs_accept(int is_accept) {
        this.is_accept = is_accept;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * The days the coupon is valid, e.g. "2019.01.01-2019.01.31".
     */
    public String couponDate() {
        // Each end is formatted on its own, so a bad start time does not change how the end time
        // is shown; the hyphen is always present, even when both sides come back empty.
        return DataFormat.formatTime(start_time, "yyyy.MM.dd") + "-"
                + DataFormat.formatTime(end_time, "yyyy.MM.dd");
    }

    /**
     * item_type 1, 2 and 3 map to the all-goods, shop and goods strings; any other value,
     * including the default 0, gives an empty string rather than failing.
     */
    public String getItemTypeValue() {
        switch (item_type) {
            case 1:
                return ResourceUtils.getString(R.string.sharemall_coupon_type_all);
            case 2:
                return ResourceUtils.getString(R.string.sharemall_coupon_type_shop);
            case 3:
                return ResourceUtils.getString(R.string.sharemall_coupon_type_goods);
            default:
                return "";
        }
    }
}
