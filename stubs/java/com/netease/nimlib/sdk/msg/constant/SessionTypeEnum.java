package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NetEase IM SDK's session types: one-to-one, team, and system sessions.
 */
public enum SessionTypeEnum {
    P2P(0),
    Team(1),
    System(2);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
