/*
 * Binds a tab-and-pager layout with an included title bar, mapping the root, the include and two
 * id-tagged views into four slots. The tab layout and pager go to TabPagerBinding, while the root
 * and the title bar binding are held here. With no variables, invalidateAll and executeBindings
 * just set and clear one flag bit and forward invalidation and execution to the title bar binding.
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

public class TabPagerBindingImpl extends TabPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private final ItemBaseBinding titleBar;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Four slots: 0 for the root, 1 for the title bar include, 2 for the tab layout, and 3 for
        // the view pager.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"sharemall_include_title_bar"}, new int[]{1}, new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_title, 2);
        sViewsWithIds.put(R.id.vp_content, 3);
    }

    public TabPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 map to tlTitle and vpContent in the super constructor.
        super(bindingComponent, root, 0, (SlidingTextTabLayout) bindings[2], (ViewPager) bindings[3]);
        titleBar = (ItemBaseBinding) bindings[1];
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Runs after titleBar is assigned; invalidateAll at the end also calls into it.
        setContainedBinding(titleBar);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set and nothing is stored, because there are no variables.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are consumed without being read; only the title bar has bindings to
            // execute.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The nested binding is invalidated too, so a full rebind reaches the title bar's own
        // views.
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
        // A pending title bar keeps this binding pending even when its own flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
