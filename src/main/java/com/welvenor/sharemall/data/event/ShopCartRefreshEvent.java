package com.welvenor.sharemall.data.event;

/**
 * Posted when the cart has changed, so that the cart badge is fetched again.
 */
public class ShopCartRefreshEvent {
}
