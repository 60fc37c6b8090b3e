/*
 * Binds a store row. The constructor maps four views, gives the logo and root to the base class,
 * keeps the name and goods-count texts and schedules a full rebind. setStore and setClickListener
 * store their value, set bit 0 or bit 1 and request a rebind. executeBindings snapshots and clears
 * the flags. On a store change or full invalidate it writes the name, logo and a goods count
 * formatted through a string resource; on a listener change or full invalidate it attaches the
 * listener to the root layout.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.StoreEntity;

public class StoreBinding2 extends StoreBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null means no views are looked up by id alone; all four slots come from the bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView tvStoreName;
    @NonNull
    private final TextView tvGoodsCount;

    public StoreBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StoreBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // The name and count texts have no base-class field, so this class keeps them and clears
        // their mapping tags.
        this.tvStoreName = (TextView) bindings[2];
        this.tvStoreName.setTag(null);
        this.tvGoodsCount = (TextView) bindings[3];
        this.tvGoodsCount.setTag(null);
        this.ivLogo.setTag(null);
        this.rlStoreRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setStore(@Nullable StoreEntity store) {
        this.store = store;
        synchronized(this) {
            // Bit 0 marks the store; the change is announced under BR.entity, the id setVariable
            // maps to setStore.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A store arrives under the entity id; ids other than entity and clickListener return
        // false.
        if (BR.entity == variableId) {
            setStore((StoreEntity) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeLogoUrl = null;
        StoreEntity store = this.store;
        java.lang.String goodsSumText = null;
        java.lang.String storeName = null;
        View.OnClickListener clickListener = this.clickListener;

        // 0x5 is bit 0 (store changed) or bit 2 (invalidateAll).
        if ((dirtyFlags & 0x5L) != 0) {
                // Stays 0 for a null store, so the count text still shows the format filled with 0
                // while the name and logo URL are null.
                int storeSumItem = 0;

                if (store != null) {
                        storeLogoUrl = store.getLogo_url();
                        storeSumItem = store.getSum_item();
                        storeName = store.getName();
                }

                // Formats through tvGoodsCount's own resources with the int count as the single
                // argument; for example, sum_item 12 fills the format with 12.
                goodsSumText = tvGoodsCount.getResources().getString(R.string.sharemall_format_goods_sum, storeSumItem);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, storeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsCount, goodsSumText);
            // A null store or missing logo passes a null URL to loadImage.
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.ivLogo, storeLogoUrl);
        }
        // 0x6 is bit 1 or bit 2; a null listener is set as well, replacing any earlier one on the
        // root.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rlStoreRoot.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the pending flags with bit 2, which both masks in executeBindings
            // include.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): clickListener
        flag 2 (0x3L): null
    flag mapping end*/
}
