/*
 * Binds the invite layout and applies one click listener to four of its TextViews; the other views
 * are only exposed. Construction maps nine slots, passes them to BaseInviteBinding, and then
 * invalidateAll marks the binding dirty. setClickListener and setVariable set bit 0x1. When a
 * rebind is processed, executeBindings re-applies the listener if bit 0x1 or 0x2 is set, then
 * rebinds the included title bar.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ResizableImageView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class InviteCodeBinding extends BaseInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, slot 1 is the title bar included inside it, and slots 2 to 8 are the
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                9);
        sIncludes.setIncludes(
                0, new String[]{"sharemall_include_title_bar"},
                new int[]{1}, new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_invite_code, 2);
        sViewsWithIds.put(R.id.tv_invite_code, 3);
        sViewsWithIds.put(R.id.tv_copy, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.tv_share_wechat, 6);
        sViewsWithIds.put(R.id.tv_share_moment, 7);
        sViewsWithIds.put(R.id.tv_save_pic, 8);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private View.OnClickListener mClickListener;
    /**
     * All bits are set at first; the constructor's invalidateAll then resets the value to 2, the
     * bit that stands for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public InviteCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private InviteCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast into the base's parameter order; for example, slot 5 becomes shareImage
        // and slot 4 becomes copyText.
        super(bindingComponent, root, 1
                , (ResizableImageView) bindings[5], (ItemBaseBinding) bindings[1]
                , (RelativeLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[3]
                , (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 0x1 marks the listener as changed, alongside bit 0x2, which invalidateAll sets.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the clickListener id is accepted; any other id returns false without changing
        // state.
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
        // For example, right after construction the flags are 2, and 2 & 3 is nonzero, so
        // copyText, shareWechatText, shareMomentText and savePicText all get the listener, which
        // may still be null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.copyText.setOnClickListener(clickListener);
            this.shareWechatText.setOnClickListener(clickListener);
            this.shareMomentText.setOnClickListener(clickListener);
            this.savePicText.setOnClickListener(clickListener);
        }
        executeBindingsOn(this.titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
