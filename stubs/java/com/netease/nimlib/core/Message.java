package com.netease.nimlib.core;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Stand-in for a NetEase IM SDK message: its session type and message type.
 */
public interface Message {

    SessionTypeEnum getSessionType();

    MsgTypeEnum getMsgType();
}
