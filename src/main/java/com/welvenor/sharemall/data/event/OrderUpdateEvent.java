package com.welvenor.sharemall.data.event;

/**
 * The new status of one order: 3 received, 8 cancelled, -1 deleted.
 */
public class OrderUpdateEvent {

    private final String orderId;
    private final int status;

    public OrderUpdateEvent(String orderId, int status) {
        this.orderId = orderId;
        this.status = status;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }
}
