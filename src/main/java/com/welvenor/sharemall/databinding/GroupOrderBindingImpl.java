/*
 * Binds a group-order card. The entity's status name goes to tvStatus, its left and right button
 * labels go to tvFirst and tvSecond, each hidden when null, and its item goes to an included
 * goods-detail binding. The entity and listener setters set bits 0x1 and 0x2, and invalidateAll
 * sets 0x4 and also invalidates the included binding. executeBindings reads the entity once,
 * updates this card's views, pushes the item into the child, then runs the child's pending work
 * before returning.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.data.entity.groupon.ExtensionGroupEntity;

public class GroupOrderBindingImpl extends GroupOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots. Slot 4 is filled by the included sharemall_item_order_goods layout under the
        // root in slot 0, as a binding rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"sharemall_item_order_goods"}, new int[] {4}, new int[] {R.layout.sharemall_item_order_goods});
        sViewsWithIds = new SparseIntArray();
        // The store-name view is found by id at index 5 and becomes tvThird.
        sViewsWithIds.put(R.id.tv_store_name, 5);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Typed as the abstract GoodsDetailBinding2, so only its abstract setter is needed to pass the
     * item down.
     */
    @Nullable
    private final GoodsDetailBinding2 mIncludedGoods;
    @NonNull
    private final TextView tvStatus;

    public GroupOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GroupOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIncludedGoods = (GoodsDetailBinding2) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mIncludedGoods);
        this.tvStatus = (TextView) bindings[1];
        this.tvStatus.setTag(null);
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4 and invalidates the child too, so the first pass fills both.
        invalidateAll();
    }

    public void setExtensionGroupEntity(@Nullable ExtensionGroupEntity ExtensionGroup) {
        this.mExtensionGroup = ExtensionGroup;
        synchronized(this) {
            // The executeBindings masks 0x5 combine this entity bit with the invalidate bit 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Only the 0x6 block, which attaches listeners, reacts to this bit, so changing the
            // listener alone does not reread the entity.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setExtensionGroupEntity((ExtensionGroupEntity) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            // true for BR.entity or BR.clickListener, false for any other id.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the same lock the setters take.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies pin the entity and listener for the whole pass.
        com.welvenor.sharemall.data.entity.groupon.ExtensionGroupEntity ExtensionGroupEntity = mExtensionGroup;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.String leftButton = null;
        GoodsDetailedEntity item = null;
        java.lang.String statusName = null;
        java.lang.String rightButton = null;
        boolean leftButtonNull = false;
        boolean rightButtonNull = false;
        int leftButtonNullViewGONE80 = 0;
        int rightButtonNullViewGONE80 = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null entity leaves both labels null, so both buttons become GONE, tvStatus
                // gets null text and the child receives a null item.
                if (ExtensionGroupEntity != null) {
                    // read extensionGroup.leftButton
                    leftButton = ExtensionGroupEntity.getLeftButton();
                    // read extensionGroup.item
                    item = ExtensionGroupEntity.getItem();
                    // read extensionGroup.status_name
                    statusName = ExtensionGroupEntity.getStatus_name();
                    // read extensionGroup.rightButton
                    rightButton = ExtensionGroupEntity.getRightButton();
                }

                // read (extensionGroup.leftButton) == (null)
                leftButtonNull = (leftButton) == (null);
            // 0x10 or 0x8 record whether leftButton is null, and 0x40 or 0x20 do the same for
            // rightButton below.
            if((dirtyFlags & 0x5L) != 0) {
                if(leftButtonNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read (extensionGroup.rightButton) == (null)
                rightButtonNull = (rightButton) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(rightButtonNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // 8 is View.GONE and 0 is View.VISIBLE. For example, a non-null leftButton with a null
        // rightButton shows tvFirst with its label and hides tvSecond.
        if ((dirtyFlags & 0x5L) != 0) {

                // read (leftButtonNull) ? (8) : (0)
                leftButtonNullViewGONE80 = (leftButtonNull) ? (8) : (0);
                // read (rightButtonNull) ? (8) : (0)
                rightButtonNullViewGONE80 = (rightButtonNull) ? (8) : (0);
        }
        // tvFirst, tvSecond and tvThird (the store name) get the shared listener. tvStatus does not.
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvFirst.setOnClickListener(clickListener);
            this.tvSecond.setOnClickListener(clickListener);
            this.tvThird.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The item is set before executeBindingsOn below, so the child's new entity bit is
            // flushed in this same pass.
            this.mIncludedGoods.setGoodsDetailedEntity(item);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirst, leftButton);
            this.tvFirst.setVisibility(leftButtonNullViewGONE80);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecond, rightButton);
            this.tvSecond.setVisibility(rightButtonNullViewGONE80);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, statusName);
        }
        // Runs the included binding's pending work now, even when this binding had no bits of its
        // own set.
        executeBindingsOn(mIncludedGoods);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): leftButton == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): leftButton == null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): rightButton == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): rightButton == null ? View.GONE : View.VISIBLE
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the invalidate bit. The child keeps its own flags, so
                // it is invalidated separately.
                mDirtyFlags = 0x4L;
        }
        mIncludedGoods.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending for the parent, so callers checking this also wait for
        // the included row.
        if (mIncludedGoods.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
