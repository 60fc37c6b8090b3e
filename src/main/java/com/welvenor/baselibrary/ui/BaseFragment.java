package com.welvenor.baselibrary.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.welvenor.baselibrary.BR;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.widget.LoadingIndicator;

/**
 * Base of the tab and page fragments: binds the layout of {@link #getLayoutId()} with this
 * fragment as its click listener, then runs initView and initData once the view exists.
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends RxFragment
        implements BaseView, View.OnClickListener {

    protected final String TAG = getClass().getSimpleName();
    protected T binding;
    private LoadingIndicator loadingIndicator;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * Loads the data again, as when the screen comes back to the front.
     */
    public void refreshData() {
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setVariable(BR.clickListener, this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showWarning(String message) {
        if (loadingIndicator == null) {
            loadingIndicator = new LoadingIndicator(getContext());
        }
        loadingIndicator.showLoading(message);
    }

    @Override
    public void updateNoMore() {
        if (loadingIndicator != null) {
            loadingIndicator.hideLoading();
        }
    }

    @Override
    public void onDestroyView() {
        // A dialog left showing would leak the activity's window.
        if (loadingIndicator != null) {
            loadingIndicator.hideLoading();
        }
        super.onDestroyView();
    }
}
