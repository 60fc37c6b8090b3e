/*
 * Binds a layout holding an ImageView and a RecyclerView under an included title bar, and it has
 * no data variables of its own. Construction maps the view tree into four slots, hands the image
 * and list to BaseBannerListBinding and links the title bar as a contained binding. The only work
 * done in executeBindings is rebinding that title bar. hasPendingBindings is decided by one dirty
 * flag plus the title bar's own pending state.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvenor.sharemall.R;

public class BannerClassListBinding extends BaseBannerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 is the title bar included inside slot 0, and 2 and 3 are
        // the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                4);
        sIncludes.setIncludes(
                0, new String[]{"sharemall_include_title_bar"},
                new int[]{1}, new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_banner, 2);
        sViewsWithIds.put(R.id.rv_class, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final ItemBaseBinding titleBar;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll lowers it to 1.
     */
    private long mDirtyFlags = -1L;

    public BannerClassListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BannerClassListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2], (RecyclerView) bindings[3]
        );
        this.titleBar = (ItemBaseBinding) bindings[1];
        // Routes rebind requests from the included title bar through this binding.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the library used to locate this view while mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are held, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock so a concurrent invalidateAll is not
        // lost. After that, only the title bar is rebound.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Invalidating the child as well keeps the title bar in step when this binding is fully
        // rebound.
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
