package com.welvenor.baselibrary.data.listener;

/**
 * What the application does on a logout: {@link #onLogout()} cleans up while the login data is
 * still cached (the logout's start), {@link #toLogin()} opens the login screen once the caches are
 * cleared (its end).
 */
public interface LoginListener {

    void onLogout();

    void toLogin();

    default void onLogoutStart() {
        onLogout();
    }

    default void onLogoutFinish() {
        toLogin();
    }
}
