/*
 * Four setters store the click listener and the three texts, each setting its own dirty bit and
 * scheduling a rebind. executeBindings then takes the bits under the lock and applies only the
 * groups whose bit, or the full-rebind bit, is set. setVariable is the generic entry point that
 * routes a BR id to the matching setter.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;

/**
 * Bottom dialog with two choices and a cancel button (avatar source, or sex). The three texts come
 * from the variables and every button reports to the one click listener, which tells them apart by
 * id.
 */
public class DialogChangeHeadSexBinding extends ViewDataBinding {

    /**
     * Every view here carries a binding tag, so nothing is looked up by id and there is no
     * include; the root and the three buttons make four slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final TextView tvFirstItem;
    @NonNull
    private final TextView tvSecondItem;
    @NonNull
    private final TextView btnCancel;
    // variables
    @Nullable
    private View.OnClickListener mClickListener;
    @Nullable
    private String mCancelText;
    @Nullable
    private String mFirstItem;
    @Nullable
    private String mSecondItem;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DialogChangeHeadSexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogChangeHeadSexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvFirstItem = (TextView) bindings[1];
        this.tvSecondItem = (TextView) bindings[2];
        this.btnCancel = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // The tags mapBindings used to locate the buttons are cleared once the fields hold them.
        this.tvFirstItem.setTag(null);
        this.tvSecondItem.setTag(null);
        this.btnCancel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-rebind bit, above the four variable bits 0x1 to 0x8. Every mask in
            // executeBindings includes it, so after this call all views are rebound.
            mDirtyFlags = 0x10L;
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
        // For a matched id, a value of the wrong type fails the cast with ClassCastException; an
        // unknown id returns false and changes nothing.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.cancelText == variableId) {
            setCancelText((String) variable);
        }
        else if (BR.firstItem == variableId) {
            setFirstItem((String) variable);
        }
        else if (BR.secondItem == variableId) {
            setSecondItem((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Setting the same listener again still marks it dirty and rebinds.
            mDirtyFlags |= 0x1L;
        }
        // Observers added with addOnPropertyChangedCallback hear of the change before the rebind
        // is requested.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setCancelText(@Nullable String cancelText) {
        this.mCancelText = cancelText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cancelText);
        super.requestRebind();
    }

    public void setFirstItem(@Nullable String firstItem) {
        this.mFirstItem = firstItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.firstItem);
        super.requestRebind();
    }

    public void setSecondItem(@Nullable String secondItem) {
        this.mSecondItem = secondItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.secondItem);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // 0x11 is the listener bit or the full-rebind bit. A null listener is applied as well,
        // clearing the listener on all three buttons.
        if ((dirtyFlags & 0x11L) != 0) {
            this.tvFirstItem.setOnClickListener(clickListener);
            this.tvSecondItem.setOnClickListener(clickListener);
            this.btnCancel.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.btnCancel, mCancelText);
        }
        // Example: after setFirstItem alone the flags are 0x4. 0x4 & 0x11, 0x4 & 0x12 and 0x4 &
        // 0x18 are zero, while 0x4 & 0x14 is 0x4, so only this text is rewritten and the other
        // views are left as they are.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.tvFirstItem, mFirstItem);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvSecondItem, mSecondItem);
        }
    }
}
