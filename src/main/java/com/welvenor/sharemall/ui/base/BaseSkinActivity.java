package com.welvenor.sharemall.ui.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.welvenor.baselibrary.ui.BaseActivity;
import com.welvenor.baselibrary.utils.StatusBarUtils;

/**
 * Base of the shop's screens: a light status bar with dark text unless the screen styles it in
 * {@link #initImmersionBar()}, and the end-of-load hooks.
 */
public abstract class BaseSkinActivity<T extends ViewDataBinding> extends BaseActivity<T> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
    }

    public void initImmersionBar() {
        StatusBarUtils.setDarkText(this, true);
    }

    /**
     * Ends a load: hides the loading indicator and lets the screen end its refresh.
     */
    protected void finishLoad() {
        updateNoMore();
        refreshComplete();
    }

    /**
     * Screens with a pull-to-refresh list end the refresh here.
     */
    protected void refreshComplete() {
    }
}
