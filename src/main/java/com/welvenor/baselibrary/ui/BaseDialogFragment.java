/*
 * Inflates each dialog from its data-binding layout in onCreateView, then fills it through
 * initView and initData in onViewCreated, so subclasses can rely on binding being set there. A
 * loading indicator is created on the first showWarning and hidden by updateNoMore or when the
 * view is torn down.
 */
package com.welvenor.baselibrary.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxDialogFragment;
import com.welvenor.baselibrary.widget.LoadingIndicator;

/**
 * Base of the bottom and pop-up dialogs: binds the layout of {@link #getLayoutId()}, then runs
 * initView and initData once the view exists.
 */
public abstract class BaseDialogFragment<T extends ViewDataBinding> extends RxDialogFragment
        implements BaseView {

    /**
     * The content binding. Some dialogs read it as mBinding: both fields hold the same object.
     */
    protected T binding;
    protected T mBinding;
    private LoadingIndicator loadingIndicator;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned root to its container
        // itself.
        binding = mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void showWarning(String message) {
        // getContext is null until the fragment is attached, so showWarning must only run while
        // the fragment is attached.
        if (loadingIndicator == null) {
            loadingIndicator = new LoadingIndicator(getContext());
        }
        loadingIndicator.showLoading(message);
    }

    @Override
    public void onDestroyView() {
        // This runs before super.onDestroyView so the indicator does not stay on screen after the
        // dialog's view is gone.
        if (loadingIndicator != null) {
            loadingIndicator.hideLoading();
        }
        super.onDestroyView();
    }

    @Override
    public void updateNoMore() {
        // This does nothing if showWarning never ran, because the indicator is only created there.
        if (loadingIndicator != null) {
            loadingIndicator.hideLoading();
        }
    }
}
