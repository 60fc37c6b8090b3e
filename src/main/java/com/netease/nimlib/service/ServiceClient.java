/*
 * Service contract for a named, startable client that reports whether it is running and takes a
 * Listener.
 */
package com.netease.nimlib.service;

import com.netease.nimlib.ipc.event.Listener;

public interface ServiceClient extends Service {
    void start();

    String getName();

    boolean isRunning();

    void setListener(Listener listener);
}
