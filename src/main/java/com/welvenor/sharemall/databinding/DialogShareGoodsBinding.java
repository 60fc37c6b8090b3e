/*
 * Binds a single click listener onto four views of a share sheet, and reapplies it only when it
 * changed or the whole binding was invalidated. The public constructor maps the inflated layout
 * into a slot array, and the private one pulls the views out of it. Setters record each change as
 * a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * pushes the listener to the views. Bit 0x1 marks a new listener and 0x2 marks a full invalidate.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;

/**
 * Bottom share sheet for a goods item: background, cancel, friend and moments buttons. Every
 * button reports to the one listener, which tells them apart by id.
 */
public class DialogShareGoodsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final View viewBg;
    @NonNull
    private final ImageView ivShareCancel;
    @NonNull
    private final TextView tvShareFriend;
    @NonNull
    private final TextView tvShareWechatMoment;
    // variables
    @Nullable
    private View.OnClickListener mClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DialogShareGoodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root RelativeLayout and 1 to 4 hold the views found by tag.
        // No view is looked up by id, because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogShareGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.viewBg = (View) bindings[1];
        this.ivShareCancel = (ImageView) bindings[2];
        this.tvShareFriend = (TextView) bindings[3];
        this.tvShareWechatMoment = (TextView) bindings[4];
        ((RelativeLayout) bindings[0]).setTag(null);
        this.viewBg.setTag(null);
        this.ivShareCancel.setTag(null);
        this.tvShareFriend.setTag(null);
        this.tvShareWechatMoment.setTag(null);
        setRootTag(root);
        // The first bind must run even if no setter is ever called, so the views get the current
        // listener (null at first).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs: it overwrites the starting -1, so only the
            // full-invalidate bit 0x2 stays set.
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
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // OR keeps any other pending bit, such as 0x2 from invalidateAll, so both reasons
            // survive until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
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
            // The flags are copied and cleared under the same lock the setters use. A setter that
            // runs after this point sets its bit again and requests a new rebind, so its change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // Mask 0x3 covers both reasons. Example: after setClickListener alone the flags are 0x1,
        // and 0x1 & 0x3 = 1, so all four views receive the listener; a null listener clears their
        // click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.viewBg.setOnClickListener(clickListener);
            this.ivShareCancel.setOnClickListener(clickListener);
            this.tvShareFriend.setOnClickListener(clickListener);
            this.tvShareWechatMoment.setOnClickListener(clickListener);
        }
    }
}
