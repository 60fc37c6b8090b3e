/*
 * Service contract for handlers that resolve names and accept a Binding.
 */
package com.netease.nimlib.service;

import com.netease.nimlib.base.binding.Binding;

public interface RequestHandler extends Service {

    String resolveName(String name);

    void bind(Binding binding);
}
