/*
 * Binds one click listener onto the close icon and the share-now text of a small dialog.
 * setListener marks bit 0x1 and invalidateAll marks 0x2. executeBindings sets the listener on both
 * views when either bit is set, and leaves the flags at zero.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;

/**
 * Dialog shown once an image is saved: a close button and a share-now button, both reporting to
 * the listener.
 */
public class DialogShareSaveImageFinishBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ImageView ivShareCancel;
    @NonNull
    private final TextView tvShareNow;
    // variables
    @Nullable
    private View.OnClickListener mListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DialogShareSaveImageFinishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout in 0 and the two buttons in 1 and 2, both found by
        // tag; no ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogShareSaveImageFinishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivShareCancel = (ImageView) bindings[1];
        this.tvShareNow = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        this.ivShareCancel.setTag(null);
        this.tvShareNow.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so both views receive the listener, even a null one, without
        // any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            // Ids other than BR.listener give false. A value that is not a listener fails the
            // cast.
            setListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable View.OnClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        // requestRebind defers the work, so several setter calls before the next bind collapse
        // into one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so hasPendingBindings turns false at
        // that same moment.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = mListener;
        // Example: after setListener(null) the flags are 0x1, and 0x1 & 0x3 = 1, so both views
        // lose their click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivShareCancel.setOnClickListener(listener);
            this.tvShareNow.setOnClickListener(listener);
        }
    }
}
