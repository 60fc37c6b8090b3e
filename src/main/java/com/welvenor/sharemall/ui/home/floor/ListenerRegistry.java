/*
 * Maps floor position ids to PagerListener callbacks. Registering an id again replaces the earlier
 * listener, and an unknown id returns null.
 */
package com.welvenor.sharemall.ui.home.floor;

import java.util.HashMap;

public class ListenerRegistry {

    private HashMap<Integer, PagerListener> listeners = new HashMap<>();

    public PagerListener getListener(Integer key) {
        return listeners.get(key);
    }

    public void register(Integer key, PagerListener listener) {
        listeners.put(key, listener);
    }
}
