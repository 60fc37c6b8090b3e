package com.welvenor.sharemall.data.event;

/**
 * Posted when a refund has been applied for, so that order lists and order details reload.
 */
public class OrderRefreshEvent {
}
