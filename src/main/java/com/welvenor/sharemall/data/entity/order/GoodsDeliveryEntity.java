/*
 * Holds one item id and its is_buy integer as plain getter and setter pairs. is_buy starts at 0
 * and item_id at null until they are set.
 */
package com.welvenor.sharemall.data.entity.order;

/**
 * 是否可以配送的状态实体类
 */

public class GoodsDeliveryEntity {

    private int    is_buy;
    private String item_id;

    public GoodsDeliveryEntity() {
    }

    public int getIs_buy() {
        return is_buy;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }
}
