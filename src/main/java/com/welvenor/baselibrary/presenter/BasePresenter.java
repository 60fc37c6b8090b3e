package com.welvenor.baselibrary.presenter;

/**
 * Base of the screens' presenters: the lifecycle calls every presenter overrides.
 */
public interface BasePresenter {

    void onCreate();

    void onStart();

    void onResume();

    /**
     * The screen is gone: the presenter drops its view, so late answers reach no one.
     */
    void onDestroy();
}
