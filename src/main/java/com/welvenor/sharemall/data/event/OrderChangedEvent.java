package com.welvenor.sharemall.data.event;

/**
 * Posted when an order has been placed from the cart, so that the cart reloads.
 */
public class OrderChangedEvent {
}
