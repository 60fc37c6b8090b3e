package com.welvenor.baselibrary.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.welvenor.baselibrary.BR;
import com.welvenor.baselibrary.R;
import com.welvenor.baselibrary.presenter.BasePresenter;
import com.welvenor.baselibrary.widget.LoadingIndicator;

/**
 * Base of the screens: binds the layout of {@link #getLayoutId()}, hands its click listener
 * variable and the title bar's back and right buttons to {@link #doClick(View)}, then runs
 * initView, initPresenter and initData in that order (presenters may refresh the views).
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends RxAppCompatActivity
        implements BaseView, View.OnClickListener {

    protected final String TAG = getClass().getSimpleName();
    /**
     * The content binding. Some screens read it as mBinding: both fields hold the same object.
     */
    protected T binding;
    protected T mBinding;
    /**
     * The loading indicator of showWarning, created on first use.
     */
    protected LoadingIndicator progressDialog;
    /**
     * The screen's presenter, when it has one.
     */
    protected BasePresenter basePresenter;

    protected abstract int getLayoutId();

    protected void initPresenter() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Its own listener, not this: screens override onClick for their dialogs' buttons.
        binding.setVariable(BR.clickListener, (View.OnClickListener) this::doClick);
        listenTo(R.id.ll_back);
        listenTo(R.id.tv_setting);
        listenTo(R.id.iv_setting);
        initView();
        initPresenter();
        initData();
    }

    private void listenTo(int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(this::doClick);
        }
    }

    @Override
    public void onClick(View v) {
        doClick(v);
    }

    /**
     * Every click the base wires comes here; the title bar's back button closes the screen.
     */
    public void doClick(View v) {
        if (v.getId() == R.id.ll_back) {
            onBackPressed();
        }
    }

    public Context getContext() {
        return this;
    }

    public RxAppCompatActivity getActivity() {
        return this;
    }

    /**
     * The title bar's title, or null when the layout has no title bar.
     */
    public TextView getTitleView() {
        return findViewById(R.id.tv_title);
    }

    public TextView getTvTitle() {
        return getTitleView();
    }

    /**
     * The title bar's right-hand text button, made visible.
     */
    public TextView getRightSetting() {
        TextView view = findViewById(R.id.tv_setting);
        view.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void showWarning(String message) {
        if (progressDialog == null) {
            progressDialog = new LoadingIndicator(this);
        }
        progressDialog.showLoading(message);
    }

    @Override
    public void updateNoMore() {
        if (progressDialog != null) {
            progressDialog.hideLoading();
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog left showing would leak this window.
        if (progressDialog != null) {
            progressDialog.hideLoading();
        }
        super.onDestroy();
        // The presenter drops this screen, so late answers no longer reach it.
        if (basePresenter != null) {
            basePresenter.onDestroy();
        }
    }
}
