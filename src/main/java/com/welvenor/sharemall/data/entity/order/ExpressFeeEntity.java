/*
 * Carries a shop id and an express value as two plain strings, with no checks or derived logic;
 * both stay null until set.
 */
package com.welvenor.sharemall.data.entity.order;

public class ExpressFeeEntity {

    private String express;
    private String shop_id;

    public ExpressFeeEntity() {
    }

    public String getExpress() {
        return express;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
}
