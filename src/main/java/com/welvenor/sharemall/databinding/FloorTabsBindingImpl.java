/*
 * Binds a floor entity and a click listener onto a tabbed floor layout. setFloor and
 * setClickListener each store their value, set their own dirty bit and request a rebind.
 * executeBindings snapshots and clears the bits under the lock. It then writes the floor's title
 * to the title view and attaches the listener to the all-groupon text, each only when its own bit
 * or the invalidate-all bit is set. The tab layout and pager are mapped here but not bound.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.SlidingTextTabLayout;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.widget.ChildAutoHeightViewPager;

public class FloorTabsBindingImpl extends FloorTabsBinding {
    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 are found by id; slot 0 is the container, which is also the root, and slot
        // 1 is the title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stl_title, 2);
        sViewsWithIds.put(R.id.vp_content, 3);
        sViewsWithIds.put(R.id.tv_all_group, 4);
    }

    // bit 0: floor, bit 1: invalidate all, bit 2: clickListener
    private long dirtyFlags = -1;
    @NonNull
    private final TextView allGroupText;
    /**
     * Kept here because the base class declares no listener; executeBindings reads this field
     * directly.
     */
    private View.OnClickListener clickListener;

    public FloorTabsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }
    private FloorTabsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (SlidingTextTabLayout) bindings[2]
            , (TextView) bindings[1]
            , (ChildAutoHeightViewPager) bindings[3]
            );
        
        this.llContainer.setTag(null);
        this.tvTitle.setTag(null);
        // "All groupon", which the floor's holder opens the groupon zone from.
        this.allGroupText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.entity carries the floor and is checked before the listener id; unknown ids return
        // false.
        if (BR.entity == variableId) {
            setFloor((com.welvenor.sharemall.data.entity.floor.NewFloorEntity) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFloor(@Nullable com.welvenor.sharemall.data.entity.floor.NewFloorEntity floor) {
        this.floor = floor;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.welvenor.sharemall.data.entity.floor.NewFloorEntity floor = this.floor;
        java.lang.String floorTitle = null;

        // Mask 0x3 is the floor bit plus invalidate-all; with a null floor the title stays null
        // and the view is given null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (floor != null) {
                    // read floor.title
                    floorTitle = floor.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, floorTitle);
        }
        // Mask 0x6 is invalidate-all plus the listener bit, so changing only the floor leaves the
        // listener untouched: flags 0x1 match 0x3 but not 0x6.
        if ((dirtyFlags & 0x6L) != 0) {
            this.allGroupText.setOnClickListener(clickListener);
        }
    }
}
