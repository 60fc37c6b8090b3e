package com.welvenor.baselibrary.ui;

public interface BaseView {
    void showToast(String message);

    void showWarning(String message);

    /**
     * BaseXRecyclerFragment implements this to end refresh or load-more and update the no-more
     * footer.
     */
    void updateNoMore();
}
