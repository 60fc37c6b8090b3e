package com.welvenor.sharemall.data.entity.order;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * The most that can be refunded for a good, and the postage within it.
 */
public class RefundPriceEntity extends BaseEntity {

    private String refund_price;
    private String postage;

    public String getRefund_price() {
        return refund_price;
    }

    public String getPostage() {
        return postage;
    }
}
