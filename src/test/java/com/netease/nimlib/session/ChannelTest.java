/*
 * Tests Channel as a wrapper around a Transport. With no transport set, setTimeout and release
 * must not throw, and the channel reports not ready with a null transport. After setChannel, both
 * calls must reach the transport.
 */
package com.netease.nimlib.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.core.Transport;

import org.junit.Test;

/** The channel passes calls on to the transport it holds, and does nothing without one. */
public class ChannelTest {

    /**
     * Records the last timeout and counts release calls, so the test can see what the channel
     * forwarded.
     */
    private static class RecordingTransport implements Transport {
        long timeout;
        int releases;

        @Override
        public void setTimeout(long timeout) {
            this.timeout = timeout;
        }

        @Override
        public void release() {
            releases++;
        }
    }

    @Test
    public void withoutTransportCallsDoNothing() {
        Channel channel = new Channel();
        channel.setTimeout(5000L);
        channel.release();
        assertFalse(channel.isReady());
        assertNull(channel.getChannel());
    }

    @Test
    public void handsCallsOnToTheTransport() {
        Channel channel = new Channel();
        RecordingTransport transport = new RecordingTransport();
        channel.setChannel(transport);
        channel.setTimeout(5000L);
        channel.release();
        assertTrue(channel.isReady());
        assertSame(transport, channel.getChannel());
        assertEquals(5000L, transport.timeout);
        // Exactly one release shows the channel forwarded the call once.
        assertEquals(1, transport.releases);
    }
}
