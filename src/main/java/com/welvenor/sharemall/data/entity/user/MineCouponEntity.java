package com.welvenor.sharemall.data.entity.user;

import com.welvenor.baselibrary.data.entity.BaseEntity;

import java.util.List;

/**
 * A coupon of the user. item_type 1 is for every good, 2 for one shop's goods, 3 for the goods in
 * item_id; status 1 is usable, 2 used, 3 expired. cu_id is the user's copy of coupon coupon_id.
 * invite_* and receive_* tell who passed it on; select is the share screen's check box.
 */
public class MineCouponEntity extends BaseEntity {

    private String cu_id;
    private String coupon_id;
    private String name;
    private String condition_num;
    private String discount_num;
    private int item_type;
    private List<String> item_id;
    private String shop_id;
    private int status;
    private String expire;
    private String invite_name;
    private String invite_time;
    private String receive_name;
    private String receive_time;
    private boolean select;

    public String getCu_id() {
        return cu_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getName() {
        return name;
    }

    public String getCondition_num() {
        return condition_num;
    }

    public String getDiscount_num() {
        return discount_num;
    }

    public int getItem_type() {
        return item_type;
    }

    public List<String> getItem_id() {
        return item_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public int getStatus() {
        return status;
    }

    public String getExpire() {
        return expire;
    }

    public String getInvite_name() {
        return invite_name;
    }

    public String getInvite_time() {
        return invite_time;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
