/*
 * Shows a floor's title in a tab section that has a ChildAutoHeightViewPager, and wires a click
 * listener onto a separate "all seckill" TextView that the base class does not hold. The entity
 * and the listener arrive through setFloor and setClickListener, or through setVariable by BR id,
 * and each setter marks its bit and requests a rebind. executeBindings then copies and clears the
 * bits under the lock and updates only the views whose mask matches.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.SlidingTextTabLayout;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;
import com.welvenor.sharemall.widget.ChildAutoHeightViewPager;

/**
 * Binds the floor title into titleText and the click listener to "all seckill". Dirty bits: 1
 * is the floor, 2 a full refresh, 4 the listener.
 */
public class FloorTabsBindingImpl2 extends AbstractFloorTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The id-mapped views take slot 2 (tab strip), slot 3 (pager) and slot 4 (all-seckill
        // text); slot 0 is the root and slot 1 is the title TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stl_title, 2);
        sViewsWithIds.put(R.id.vp_content, 3);
        sViewsWithIds.put(R.id.tv_all_seckill, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView allSeckillText;
    /**
     * Kept in this class rather than in the base class; executeBindings reads this field directly.
     */
    private View.OnClickListener clickListener;

    public FloorTabsBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The constructor below reads slots 0 to 4, so the count is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FloorTabsBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (SlidingTextTabLayout) bindings[2], (TextView) bindings[1], (ChildAutoHeightViewPager) bindings[3]);

        // Clears the tags of the root and titleText after mapping; allSeckillText is located by
        // its id.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        // "All seckill", which the floor's holder opens the seckill zone from.
        this.allSeckillText = (TextView) bindings[4];

        setRootTag(root);

        this.invalidateAll();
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
        boolean variableSet = true;
        // Any id other than BR.entity and BR.clickListener leaves the state untouched and returns
        // false.
        if (BR.entity == variableId) {
            this.setFloor((NewFloorEntity) variable);
        } else if (BR.clickListener == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        NewFloorEntity floor = this.floor;
        String title = null;

        // Mask 3 means floor or refresh. For example, setClickListener alone gives flags of 4, so
        // 3 & 4 = 0 keeps the title while 6 & 4 = 4 reattaches the listener.
        long readFloorFlags = 3L & dirtyFlags;
        if (readFloorFlags != 0L && floor != null) {
            title = floor.getTitle();
        }

        // This runs even when the floor is null, so titleText is given a null title after a
        // refresh.
        if (readFloorFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 6L) != 0L) {
            this.allSeckillText.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, which matches both masks.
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
