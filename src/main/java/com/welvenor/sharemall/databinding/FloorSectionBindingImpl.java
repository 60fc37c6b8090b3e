/*
 * Binds a floor entity and a click listener into a floor layout with tabs and a pager. setFloor
 * sets dirty bit 1, setClickHandler sets bit 2 and invalidateAll sets bit 4, and each requests a
 * rebind. executeBindings snapshots and clears the bits under the lock. It then writes the floor's
 * title into tvCheckAll when bit 1 or 4 is set, and attaches the listener to tvTitle when bit 2 or
 * 4 is set.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.SlidingTextTabLayout;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;

public class FloorSectionBindingImpl extends FloorPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The tab strip and pager are found by id and placed in slots 3 and 4; slots 0 to 2 hold
        // the root and the two bound TextViews, which makes 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stl_title, 3);
        sViewsWithIds.put(R.id.vp_content, 4);
    }

    private long mDirtyFlags = -1L;

    public FloorSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FloorSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (SlidingTextTabLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (ViewPager) bindings[4]);

        // Clears the layout tags of the root and the two bound text views after mapping.
        this.llContainer.setTag(null);
        this.tvTitle.setTag(null);
        this.tvCheckAll.setTag(null);

        setRootTag(root);

        this.invalidateAll();
    }

    public void setClickHandler(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setFloor(@Nullable NewFloorEntity floor) {
        this.floor = floor;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        if (BR.entity == variableId) {
            this.setFloor((NewFloorEntity) variable);
        } else if (BR.clickListener == variableId) {
            this.setClickHandler((View.OnClickListener) variable);
        } else {
            return false;
        }

        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        NewFloorEntity floor = this.floor;
        View.OnClickListener clickListener = this.clickListener;
        String title = null;

        // Mask 5 means floor or full refresh. For example, after setFloor alone the flags are 1,
        // so 5 & 1 = 1 rebinds the title, while 6 & 1 = 0 leaves the listener alone.
        long readFloorFlags = 5L & dirtyFlags;
        // With a null floor, title stays null and tvCheckAll is given that null.
        if (readFloorFlags != 0L && floor != null) {
            title = floor.getTitle();
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.tvTitle.setOnClickListener(clickListener);
        }

        if (readFloorFlags != 0L) {
            TextViewBindingAdapter.setText(this.tvCheckAll, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 4 alone replaces any pending bits but still satisfies both masks, so
            // every bound view is rewritten.
            this.mDirtyFlags = 4L;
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
