package com.netease.nimlib.core;

/**
 * Stand-in for the NetEase IM SDK's connection to its server.
 */
public interface Transport {

    void setTimeout(long timeout);

    void release();
}
