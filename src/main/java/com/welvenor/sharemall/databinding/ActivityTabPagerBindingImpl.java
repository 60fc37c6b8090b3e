/*
 * Concrete binding for the tab-and-pager layout. It maps four slots, hands the root, tab strip and
 * pager to the base fields, and keeps the included title bar as a child binding. setVariable
 * accepts only the click listener id and stores the listener. The binding pass, invalidation and
 * pending check each forward to the title bar.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welvenor.baselibrary.widget.SlidingTextTabLayout;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.BR;

public class ActivityTabPagerBindingImpl extends ActivityTabPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 is the title bar included directly under it, 2 is the tab
        // strip and 3 is the pager.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[]{"sharemall_include_title_bar"},
            new int[]{1},
            new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_group, 2);
        sViewsWithIds.put(R.id.vp_group, 3);
    }

    @Nullable
    private final ItemBaseBinding titleBar;

    private long mDirtyFlags = -1L;

    public ActivityTabPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityTabPagerBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0
            , (LinearLayout) bindings[0]
            , (SlidingTextTabLayout) bindings[2]
            , (ViewPager) bindings[3]
        );
        // The base class stores the root, so its tag is cleared through the inherited field after
        // super returns.
        this.rootLayout.setTag(null);
        this.titleBar = (ItemBaseBinding) bindings[1];
        // Must be set before invalidateAll below, which calls titleBar.invalidateAll.
        setContainedBinding(this.titleBar);

        this.setRootTag(root_);
        this.invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value that is not a View.OnClickListener throws at the cast. Any other id returns
        // false.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // The pass only refreshes the included title bar.
        executeBindingsOn(titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 keeps hasPendingBindings true until executeBindings resets the flags.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
