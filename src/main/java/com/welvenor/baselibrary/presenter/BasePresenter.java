package com.welvenor.baselibrary.presenter;

/**
 * Base of the screens' presenters.
 */
public interface BasePresenter {
}
