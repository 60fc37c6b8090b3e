/*
 * Tests MessageFilter.isSupported with anonymous Message stubs that return a chosen session type
 * and message type. Text in P2P and Team sessions passes. A System session or an image message
 * fails. A null session type throws NullPointerException.
 */
package com.netease.nimlib.session.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.core.Message;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;

/** Only text messages of one-to-one and team sessions are supported. */
public class MessageFilterTest {

    /**
     * Overrides only the two getters; either value may be null, to show whether isSupported reads
     * it.
     */
    private static Message message(final SessionTypeEnum session, final MsgTypeEnum type) {
        return new Message() {
            @Override
            public SessionTypeEnum getSessionType() {
                return session;
            }

            @Override
            public MsgTypeEnum getMsgType() {
                return type;
            }
        };
    }

    @Test
    public void acceptsTextInOneToOneAndTeamSessions() {
        assertTrue(MessageFilter.isSupported(message(SessionTypeEnum.P2P, MsgTypeEnum.text)));
        assertTrue(MessageFilter.isSupported(message(SessionTypeEnum.Team, MsgTypeEnum.text)));
    }

    @Test
    public void rejectsOtherSessionsBeforeReadingTheMessageType() {
        // A null message type would throw if it were read.
        assertFalse(MessageFilter.isSupported(message(SessionTypeEnum.System, null)));
        assertFalse(MessageFilter.isSupported(message(SessionTypeEnum.P2P, MsgTypeEnum.image)));
    }

    @Test(expected = NullPointerException.class)
    public void nullSessionTypeThrows() {
        // The session type is read first and a null there throws, even though the message type is
        // text.
        MessageFilter.isSupported(message(null, MsgTypeEnum.text));
    }
}
