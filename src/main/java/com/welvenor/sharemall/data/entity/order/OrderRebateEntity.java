/*
 * Carries one rebate record as read-only fields: there are getters and no setters, so every value
 * has to be put in by whatever fills the fields directly. The amounts stay strings as received,
 * total_item_num is the only numeric field, and shop holds the store as a StoreEntity.
 */
package com.welvenor.sharemall.data.entity.order;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.sharemall.data.entity.StoreEntity;

/**
 * The rebate a member earns from one order of a fan.
 */
public class OrderRebateEntity extends BaseEntity {

    private String order_no;
    private String nickname;
    private String head_url;
    private String pay_name;
    private String pay_time;
    private String settlement_time;
    private String create_time;
    /**
     * The prices here are kept as unparsed strings, so callers that do arithmetic must parse them
     * and handle values that are not numbers.
     */
    private String total_price;
    private String total_item_price;
    private int total_item_num;
    private String expected_price;
    private String refund_price;
    private StoreEntity shop;

    public String getOrder_no() {
        return order_no;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getPay_name() {
        return pay_name;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getSettlement_time() {
        return settlement_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getTotal_item_price() {
        return total_item_price;
    }

    public int getTotal_item_num() {
        return total_item_num;
    }

    public String getExpected_price() {
        return expected_price;
    }

    public String getRefund_price() {
        return refund_price;
    }

    public StoreEntity getShop() {
        return shop;
    }
}
