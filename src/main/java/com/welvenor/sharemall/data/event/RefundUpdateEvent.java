package com.welvenor.sharemall.data.event;

/**
 * Posted when a refund was applied for, changed or cancelled, so that refund screens reload.
 */
public class RefundUpdateEvent {
}
