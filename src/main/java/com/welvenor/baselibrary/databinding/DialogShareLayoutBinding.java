/*
 * Binds the baselib_dialog_share_layout layout. mapBindings fills ten slots: slot 0 is the
 * LinearLayout root and slots 1 to 9 are the views listed in VIEW_IDS, which the constructor hands
 * to the base class. With no variables and no included layouts, executeBindings only clears the
 * dirty flags, and invalidateAll just marks the binding dirty and requests a rebind.
 */
package com.welvenor.baselibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.R;

public class DialogShareLayoutBinding extends AbstractShareDialogBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each view id gets a slot from 1 to 9, and slot 0 is kept for the root, so mapBindings is
        // asked for 10 slots.
        VIEW_IDS.put(R.id.rl_wechat_friend, 1);
        VIEW_IDS.put(R.id.tv_wechat_friends, 2);
        VIEW_IDS.put(R.id.rl_wechat_circle, 3);
        VIEW_IDS.put(R.id.tv_wechat_circle, 4);
        VIEW_IDS.put(R.id.rl_qq, 5);
        VIEW_IDS.put(R.id.tv_qq, 6);
        VIEW_IDS.put(R.id.rl_qq_zone, 7);
        VIEW_IDS.put(R.id.tv_qq_zone, 8);
        VIEW_IDS.put(R.id.tv_cancel, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public DialogShareLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, VIEW_IDS));
    }
    private DialogShareLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order; for example, slot 9, from
        // tv_cancel, is the fifth argument and becomes cancelText.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable){
        boolean variableSet = true;
        // Accepts any id and stores nothing, so callers always get true.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A nonzero value, so hasPendingBindings returns true until executeBindings resets the flags.
            mDirtyFlags = 0x1L;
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

}
