/*
 * Holds at most one Transport in a shared instance reached through ChannelHolder.INSTANCE;
 * setChannel replaces it. setTimeout and release forward to the held Transport only when one is
 * set and do nothing otherwise. isReady and hasChannel both just test for a non-null Transport.
 */
package com.netease.nimlib.session;

import com.netease.nimlib.core.Transport;

/**
 * 持有Transport实例的单例容器
 */
public final class Channel {
    private Transport channel;

    public final Transport getChannel() {
        return channel;
    }

    public final void setChannel(Transport channel) {
        this.channel = channel;
    }

    public final void setTimeout(long timeout) {
        if (hasChannel()) channel.setTimeout(timeout);
    }

    /**
     * 是否持有Transport实例
     *
     * @return 是否存在
     */
    public final boolean isReady() {
        return hasChannel();
    }

    public final boolean hasChannel() {
        return channel != null;
    }

    public final void release() {
        if (hasChannel()) channel.release();
    }

    public static final class ChannelHolder {
        public static final Channel INSTANCE = new Channel();
    }
}
