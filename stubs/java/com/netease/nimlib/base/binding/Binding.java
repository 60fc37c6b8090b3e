package com.netease.nimlib.base.binding;

/**
 * Stand-in for the NetEase IM SDK's binding between a request handler and the SDK's service
 * side. The project's nimlib classes only hand it on.
 */
public interface Binding {
}
