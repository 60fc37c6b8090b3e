/*
 * Holds the pay screen's data for one order as plain fields, most of them with getter and setter
 * pairs; amount and pay_order_no have getters only. Through the MillisecondHolder methods it
 * exposes the millisecond field, which is kept apart from the int second field, and nothing here
 * converts one into the other. getShowPrice passes the raw amount string to DataFormat.yuan for
 * display.
 */
package com.welvenor.sharemall.data.entity.order;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.sharemall.data.entity.DataFormat;
import com.welvenor.sharemall.widget.countdown.MillisecondHolder;

/**
 * What the pay screen needs for an order: the amount, the number the payment goes under, and for
 * a group buy its team and the seconds left to fill it.
 */
public class OrderPayEntity extends BaseEntity implements MillisecondHolder {

    private String pay_order_no;
    private String amount;
    private String goods_name;
    private String group_team_id;
    private int second;
    private String last_pay_channel;
    /**
     * Read and written only through the MillisecondHolder overrides below; no method here sets it
     * from second.
     */
    private long millisecond;

    public String getPay_order_no() {
        return pay_order_no;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGroup_team_id() {
        return group_team_id;
    }

    public void setGroup_team_id(String group_team_id) {
        this.group_team_id = group_team_id;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    @Override
    public long getMillisecond() {
        return millisecond;
    }

    @Override
    public void setMillisecond(long millisecond) {
        this.millisecond = millisecond;
    }

    public String getLast_pay_channel() {
        return last_pay_channel;
    }

    public void setLast_pay_channel(String last_pay_channel) {
        this.last_pay_channel = last_pay_channel;
    }

    public String getShowPrice() {
        return DataFormat.yuan(amount);
    }
}
