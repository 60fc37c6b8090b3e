/*
 * Binds the group-buy section. The constructor maps four views, hands all four to the base class
 * and schedules a full rebind. setClickListener sets bit 1 and requests a rebind. executeBindings
 * then takes and clears the flags under the lock, and when bit 1 or the full-invalidate bit 2 is
 * set it installs the listener on the join-member text view. setVariable routes the groupItem and
 * clickListener ids to their setters.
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
import com.welvenor.sharemall.widget.AutoPollRecyclerView;

public class GroupBuyBinding extends GroupBuyBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_join_member, 2);
        // rv_group lands in slot 3 of the four-entry bindings array, which the private constructor
        // casts to the auto-polling recycler view.
        sViewsWithIds.put(R.id.rv_group, 3);
    }

    public GroupBuyBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GroupBuyBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (AutoPollRecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the mapping tags on the two views this class writes to or that hold the root.
        this.llRoot.setTag(null);
        this.tvJoinMember.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 1 is the listener bit here; bit 0 is listed for groupItem.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setGroupItem(@Nullable GoodsDetailedEntity.GroupItemBean groupItem) {
        this.groupItem = groupItem;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Checks groupItem first, then clickListener; any other id leaves variableSet false.
        if (BR.groupItem == variableId) {
            setGroupItem((GoodsDetailedEntity.GroupItemBean) variable);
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
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvJoinMember.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 stands for every binding; it overwrites rather than ORs the pending flags.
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
        flag 0 (0x1L): groupItem
        flag 1 (0x2L): clickListener
        flag 2 (0x3L): null
    flag mapping end*/
}
