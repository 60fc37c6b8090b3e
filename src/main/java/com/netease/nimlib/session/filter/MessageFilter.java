/*
 * Accepts a message only when both its session type value and its message type value appear in
 * fixed allow-lists: P2P or Team sessions, and text messages. Each check is a linear scan, and the
 * message and both of its types must be non-null because they are dereferenced.
 */
package com.netease.nimlib.session.filter;

import com.netease.nimlib.core.Message;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 判断消息的会话类型和消息类型是否受支持
 */

public final class MessageFilter {
    private static final int[] SESSION_TYPES = new int[]{SessionTypeEnum.P2P.getValue(), SessionTypeEnum.Team.getValue()};
    private static final int[] MSG_TYPES = new int[]{MsgTypeEnum.text.getValue()};

    public static boolean isSupported(Message message) {
        int sessionType = message.getSessionType().getValue();
        int idx = 0;
        for (; idx < SESSION_TYPES.length; idx++) {
            if (SESSION_TYPES[idx] == sessionType) {
                break;
            }
        }

        // idx reaches the array length only when the loop ran to the end without a break, meaning
        // the session type is not listed.
        if (idx == SESSION_TYPES.length) {
            return false;
        }

        int msgType = message.getMsgType().getValue();
        idx = 0;
        for (; idx < MSG_TYPES.length; idx++) {
            if (MSG_TYPES[idx] == msgType) {
                break;
            }
        }

        // The same end-of-scan test as for sessions: true only if the loop broke on a matching
        // message type.
        return idx != MSG_TYPES.length;
    }
}
