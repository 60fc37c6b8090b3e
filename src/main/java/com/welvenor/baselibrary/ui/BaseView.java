package com.welvenor.baselibrary.ui;

import com.welvenor.baselibrary.utils.ToastUtils;

/**
 * What a screen offers its requests: showWarning shows the loading indicator with a message,
 * updateNoMore ends the request (hides the indicator; list screens also end their refresh), and
 * showToast reports a message in a toast. The other default methods are the other names screens
 * use for these.
 */
public interface BaseView {
    default void showToast(String message) {
        ToastUtils.show(message);
    }

    void showWarning(String message);

    /**
     * BaseXRecyclerFragment implements this to end refresh or load-more and update the no-more
     * footer.
     */
    void updateNoMore();

    default void showError(String message) {
        showToast(message);
    }

    default void showMessage(String message) {
        showToast(message);
    }

    default void showLoading(String message) {
        showWarning(message);
    }

    default void showProgress(String message) {
        showWarning(message);
    }

    default void hideLoading() {
        updateNoMore();
    }

    default void hideProgress() {
        updateNoMore();
    }
}
