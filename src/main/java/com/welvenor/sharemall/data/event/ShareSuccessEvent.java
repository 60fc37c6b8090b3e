package com.welvenor.sharemall.data.event;

/**
 * Posted when a share has succeeded.
 */
public class ShareSuccessEvent {
}
