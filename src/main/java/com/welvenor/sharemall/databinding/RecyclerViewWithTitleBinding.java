/*
 * Binds a screen made of a root layout, an included title bar and a recycler view, with no
 * variables of its own. Its work is delegation to the included title bar binding: invalidateAll
 * and hasPendingBindings also reach into the include. executeBindings clears this binding's own
 * flags and then runs the include's bindings.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.R;

public class RecyclerViewWithTitleBinding extends ListBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares that root index 0 holds one include of the title-bar layout, whose binding
        // lands at index 1.
        sIncludes.setIncludes(0, new String[] {"sharemall_include_title_bar"},
                new int[] {1}, new int[] {R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // rv_content is mapped by id only, at index 2, and is passed to the base as the recycler
        // view.
        sViewsWithIds.put(R.id.rv_content, 2);
    }

    private long mDirtyFlags = -1L;

    public RecyclerViewWithTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerViewWithTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0]
                , (ItemBaseBinding) bindings[1]
                , (MyXRecyclerView) bindings[2]
        );
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the include as well means a full refresh also redraws the title bar, not
        // only this layout.
        includedTitle.invalidateAll();
        requestRebind();
    }

    /**
     * 有待定的绑定
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending work for the whole screen.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 设置变量
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included title bar's bindings as part of this pass.
        executeBindingsOn(this.includedTitle);
    }

}
