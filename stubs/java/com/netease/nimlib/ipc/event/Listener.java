package com.netease.nimlib.ipc.event;

/**
 * Stand-in for the NetEase IM SDK's listener of a service client's events. The project's nimlib
 * classes only hand it on.
 */
public interface Listener {
}
