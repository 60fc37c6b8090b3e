/*
 * Binds a single clickable image. setClickListener stores the listener, sets dirty bit 0x1 and
 * requests a rebind. executeBindings attaches the listener to the image view when that bit or the
 * full-invalidate bit 0x2 is set. setVariable routes BR.clickListener here. The constructor maps
 * two views, the root layout in slot 0 and the image in slot 1, then schedules the first full
 * bind.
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

import com.welvenor.sharemall.BR;

public class ImageClickBinding extends AbstractImageClickBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit is set until invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ImageClickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, 0 root layout and 1 image, and no id map, so both come from the layout's
        // bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                ImageClickBinding.sIncludes, sViewsWithIds));
    }

    private ImageClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 matches the 0x3 mask, so the current listener is reapplied even if it is null.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value that is not a View.OnClickListener throws
        // ClassCastException on the cast.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Marks the listener dirty so the next pass reattaches it. A null listener removes any
            // listener set earlier.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are cleared, so the listener attached is the one current when
        // this pass began.
        android.view.View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView.setOnClickListener(clickListener);
        }
    }
}
