/*
 * Binds one collected-store row: logo image, store name, a formatted item count and a click
 * listener on the detail view. setStore and setClickListener each store their value, set a dirty
 * bit under the lock and request a rebind. executeBindings consumes the bits and refreshes only
 * the views tied to them. The store drives the three content views together, while the listener
 * affects only the detail view.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.user.MineCollectionStoreEntity;

public class CollectionStoreItemBinding extends CollectionStoreBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final TextView sumView;
    /**
     * Bit 0b1 marks the store, 0b10 the click listener, and 0b100 a full rebind set by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CollectionStoreItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are bound: index 0 is the root layout, 1 the logo, 2 the name, 3 the item
        // count and 4 the detail view. The constructor below casts by these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    private CollectionStoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.sumView = (TextView) bindings[3];
        this.sumView.setTag(null);
        // The three views stored by the base constructor also carry binding tags, which are
        // cleared here.
        this.logoView.setTag(null);
        this.detailView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0b10;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setStore(@Nullable MineCollectionStoreEntity store) {
        this.store = store;
        synchronized (this) {
            mDirtyFlags |= 0b1;
        }
        // The store is published as BR.entity, the same id setVariable maps to setStore.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setStore((MineCollectionStoreEntity) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MineCollectionStoreEntity store = this.store;
        View.OnClickListener clickListener = this.clickListener;

        String sumStr = null;
        String logoUrl = null;
        String name = null;
        // Mask 0b101 covers a store change or a full rebind, since the invalidate bit is part of
        // every mask.
        if ((dirtyFlags & 0b101) != 0) {
            String sum = null;

            if (store != null) {
                // read store.logo_url
                logoUrl = store.getLogo_url();
                // read store.sum_item
                sum = store.getSum_item();
                // read store.name
                name = store.getName();
            }
            // The count string is formatted even for a null store, with a null argument, so the
            // view still receives a fresh string rather than keeping the previous row's text.
            sumStr = this.sumView.getResources().getString(R.string.sharemall_format_goods_sum, sum);
        }
        if ((dirtyFlags & 0b101) != 0) {
            TextViewBindingAdapter.setText(this.sumView, sumStr);
            // A null store passes a null URL to the image adapter.
            ImageBindingAdapter.loadImage(this.logoView, logoUrl);
            TextViewBindingAdapter.setText(this.nameView, name);
        }
        // Mask 0b110 reattaches the listener on its own change or on a full rebind. A null
        // listener detaches it.
        if ((dirtyFlags & 0b110) != 0) {
            this.detailView.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b100;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
