/*
 * Binds an image URL and a click listener to a single round image view. The two setters mark
 * separate dirty bits, 1 for the URL and 2 for the listener, and invalidateAll marks bit 4.
 * executeBindings reapplies each value only when its own bit or bit 4 is set.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.welvenor.sharemall.BR;

public class RoundImageItemBinding extends RoundImageBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public RoundImageItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: index 0 root layout, index 1 round image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RoundImageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.welvenor.baselibrary.widget.RoundImageView) bindings[1]);
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.entity == variableId) {
            // The entity variable carries the image URL string, so a non-String value fails the
            // cast.
            setImageUrl((java.lang.String) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setImageUrl(@Nullable java.lang.String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read once into locals, so each step below uses the value seen at the
        // start of this pass.
        java.lang.String imageUrl = this.imageUrl;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Mask 0x6 is listener bit 2 plus full-rebind bit 4. Example: setClickListener alone
        // leaves the flags at 2, so the listener is reset but the image is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {

            this.avatarImage.setOnClickListener(clickListener);
        }
        // Mask 0x5 is URL bit 1 plus bit 4. setImageUrl alone gives flags of 1, which passes here
        // and skips the listener step above.
        if ((dirtyFlags & 0x5L) != 0) {

            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.avatarImage, imageUrl);
        }
    }
}
