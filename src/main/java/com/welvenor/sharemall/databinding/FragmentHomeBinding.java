/*
 * Binds one click listener onto the category icon and search text of the home screen, and exposes
 * the tab strip and pager for the screen to set up. setClickListener marks dirty bit 0x1 and
 * invalidateAll bit 0x2. executeBindings sets the listener on both views whenever either bit is
 * set; the tab strip and pager receive no bound values.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.SlidingTextTabLayout;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

/**
 * Home page: a search bar (category icon and search box, reporting to the click listener) above
 * the floor-type tabs and their pager.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tab_title and vp_content are looked up by id into slots 3 and 4.
        sViewsWithIds.put(R.id.tab_title, 3);
        sViewsWithIds.put(R.id.vp_content, 4);
    }

    // views
    @NonNull
    private final ImageView ivCategory;
    @NonNull
    private final TextView tvSearch;
    @NonNull
    public final SlidingTextTabLayout tabTitle;
    @NonNull
    public final ViewPager vpContent;
    // variables
    @Nullable
    private View.OnClickListener mClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout in 0, ivCategory and tvSearch in 1 and 2, then the
        // id-mapped tabs and pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivCategory = (ImageView) bindings[1];
        this.tvSearch = (TextView) bindings[2];
        this.tabTitle = (SlidingTextTabLayout) bindings[3];
        this.vpContent = (ViewPager) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        this.ivCategory.setTag(null);
        this.tvSearch.setTag(null);
        // Registers this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Queues the first bind, which gives both views the current listener even if no setter was
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Any other id returns false. A value that is not a View.OnClickListener fails the
            // cast with ClassCastException.
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear of the change now, while the views are updated
        // only in the deferred bind.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared in one locked step. A setter running after it
            // re-marks its bit and queues another bind.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // Example: setClickListener(listener) gives 0x1, and 0x1 & 0x3 = 1, so both views get it.
        // If nothing changed since the last bind, the flags are 0 and the views are left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivCategory.setOnClickListener(clickListener);
            this.tvSearch.setOnClickListener(clickListener);
        }
    }
}
