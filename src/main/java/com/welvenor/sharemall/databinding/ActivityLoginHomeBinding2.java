/*
 * Holds the login entry screen's root and three text buttons and gives all three the same click
 * listener. The listener arrives through setClickListener or through setVariable with
 * BR.clickListener. Either path sets dirty bit 0x1 and requests a rebind, and executeBindings
 * later applies the listener in one pass. invalidateAll sets 0x2 instead, so the first pass after
 * construction also applies the listener, which is null until one is set.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

/**
 * Binds the login entry screen: WeChat and phone login buttons and the agreement link, all handed
 * the screen's click listener.
 */
public class ActivityLoginHomeBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Four slots: the root at 0 and the three buttons at 1 to 3, which the constructor reads
        // back by these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_wechat, 1);
        sViewsWithIds.put(R.id.tv_login_phone, 2);
        sViewsWithIds.put(R.id.tv_agreement, 3);
    }

    @NonNull
    public final TextView tvLoginWechat;
    @NonNull
    public final TextView tvLoginPhone;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * 0x1 marks a new listener and 0x2 a full rebind; the all-bits start is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginHomeBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityLoginHomeBinding2(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLoginWechat = (TextView) bindings[1];
        this.tvLoginPhone = (TextView) bindings[2];
        this.tvAgreement = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        // Rebinding is deferred, so the buttons keep their old listener until executeBindings
        // runs.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false, so callers can tell this layout has no such variable.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // Either bit triggers the same three calls. With flags 0x2 from invalidateAll, 0x2 & 0x3
        // is 2, so the listener held at that moment, possibly null, is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvLoginWechat.setOnClickListener(clickListener);
            this.tvLoginPhone.setOnClickListener(clickListener);
            this.tvAgreement.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
