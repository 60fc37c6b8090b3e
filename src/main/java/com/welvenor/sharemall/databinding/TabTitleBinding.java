/*
 * Binds a tabbed pager layout whose root is a LinearLayout kept in a private field. Views the
 * parent declares are found by id and passed up to TabPagerBinding2. Construction fills five
 * slots, clears the root's tag and schedules one pass. executeBindings only resets dirtyBits.
 * setVariable accepts the listener id and forwards the value to setClickListener.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welvenor.baselibrary.widget.SlidingTextTabLayout;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class TabTitleBinding extends TabPagerBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are looked up by id, and slot 0 holds the root.
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.st_tab_title, 3);
        sViewsWithIds.put(R.id.vp_container, 4);
    }

    /**
     * Only invalidateAll writes this field after construction, setting it to 0x2; -1 lasts until
     * that first call.
     */
    private long dirtyBits = -1;
    @NonNull
    private final LinearLayout llTop;

    public TabTitleBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TabTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (SlidingTextTabLayout) bindings[3]
            , (View) bindings[1]
            , (ViewPager) bindings[4]
            );
        // The root in slot 0 is kept privately and is separate from the parent's llRoot, which
        // receives the view in slot 2.
        this.llTop = (LinearLayout) bindings[0];
        this.llTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The listener id forwards the value to setClickListener, and any other id returns false;
        // a value that is not an OnClickListener throws ClassCastException.
        if (BR.clickListener == variableId) {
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
        // Clears the flags under the same lock used by invalidateAll and hasPendingBindings.
        synchronized(this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raises the full-rebind bit and schedules a pass; that pass clears the bit and
                // applies no values.
                dirtyBits = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true only between an invalidateAll call and the next executeBindings.
        synchronized(this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

}
