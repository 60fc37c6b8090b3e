/*
 * Binds a click listener onto the root LinearLayout of a banner layout that also holds a
 * MyTextBannerView. Two dirty bits drive this: bit 1 marks a new listener from setClickHandler,
 * and bit 2 marks a full refresh from invalidateAll. executeBindings applies the listener when
 * either bit is set, then clears both.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.widget.MyTextBannerView;

public class BannerBindingImpl extends AbstractBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        // Maps the tv_banner view id to slot 1 of the binding array; slot 0 is the root, so the
        // array has 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_banner, 1);
    }

    public BannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (MyTextBannerView) bindings[1]);

        // Clears the root's layout tag once the view has been mapped.
        this.rootLayout.setTag(null);

        setRootTag(root);

        this.invalidateAll();
    }

    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers under the clickListener id, which is also the id that setVariable
        // routes to this setter.
        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            this.setClickHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener clickHandler = this.clickHandler;

        // Mask 3 covers both bits, so the listener is reattached (even when it is null) whether
        // the flags are 2 after construction or 1 after setClickHandler.
        if ((dirtyFlags & 3L) != 0L) {
            this.rootLayout.setOnClickListener(clickHandler);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
