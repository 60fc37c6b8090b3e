package com.welvenor.sharemall.data.event;

/**
 * The number of unread chat messages, posted sticky so that screens opened later still get it.
 */
public class ChatUnreadEvent {

    public final int unreadNum;

    public ChatUnreadEvent(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}
