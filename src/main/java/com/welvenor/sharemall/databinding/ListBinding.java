/*
 * Binds a list screen made of a root linear layout, a recycler view, a confirm text view and an
 * included title bar. Construction maps the layout's views into a four-slot array, hands three of
 * them to the base class, links the title include, then calls invalidateAll so the first frame
 * binds everything. After that, only setClickListener marks work, and executeBindings applies the
 * listener to the confirm view before rebinding the title include.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.BR;

public class ListBinding extends ListBindingBase  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: index 0 is the root, 1 is the title bar include declared inside it, and 2
        // and 3 are the recycler and confirm views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"sharemall_include_title_bar"}, new int[] {1}, new int[] {com.welvenor.sharemall.R.layout.sharemall_include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvenor.sharemall.R.id.xrv_data, 2);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.tv_confirm, 3);
    }
    /**
     * Bit 0x1 means the click listener changed and 0x2 means everything must rebind; the starting
     * value -1 marks all bits until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    private final com.welvenor.sharemall.databinding.ItemBaseBinding mIncludeTitle;

    public ListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.welvenor.baselibrary.widget.MyXRecyclerView) bindings[2]
            );
        // Clears the tag that mapBindings used to find the root view.
        this.mLayoutRoot.setTag(null);
        this.mIncludeTitle = (com.welvenor.sharemall.databinding.ItemBaseBinding) bindings[1];
        setContainedBinding(mIncludeTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty state, so it must be invalidated separately or its views
        // would stay stale.
        mIncludeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, under the lock; pending work in the
            // title include also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * The listener goes to the confirm button (0x1, or 0x2 for a full rebind); then the title
     * include is bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mTextConfirm.setOnClickListener(mClickListener);
        }
        executeBindingsOn(mIncludeTitle);
    }
}
