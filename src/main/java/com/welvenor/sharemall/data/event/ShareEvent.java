package com.welvenor.sharemall.data.event;

/**
 * Posted when the user asks to share from the VIP gift screen.
 */
public class ShareEvent {
}
