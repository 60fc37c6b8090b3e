/*
 * Binds the baselib_activity_xrecyclerview layout. mapBindings fills three slots: slot 0 is the
 * LinearLayout root, slot 1 is the included title bar binding and slot 2 is the xrv_data list. Its
 * one variable, clickListener, is taken through setVariable when the id equals BR.clickListener
 * and is stored in the base class field. invalidateAll, hasPendingBindings and executeBindings all
 * reach the title bar as well.
 */
package com.welvenor.baselibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welvenor.baselibrary.BR;
import com.welvenor.baselibrary.R;
import com.welvenor.baselibrary.widget.MyXRecyclerView;

public class ActivityXrecyclerviewBinding extends AbstractXRecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(
            0,
            new String[]{"baselib_include_title_bar"},
            new int[]{1},
            new int[]{R.layout.baselib_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xrv_data, 2);
    }

    @Nullable
    private final IncludeTitleBarBinding titleBar;

    private long mDirtyFlags = -1L;

    public ActivityXrecyclerviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityXrecyclerviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root and list go to the base class, while the title bar is kept in this class's own
        // field.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (MyXRecyclerView) bindings[2]
            );
        this.rootLayout.setTag(null);
        // Must be assigned before invalidateAll below, which calls titleBar.invalidateAll.
        this.titleBar = (IncludeTitleBarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable){
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            // Any other id leaves the state unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the flags are cleared under the lock, only the title bar's bindings are executed.
        executeBindingsOn(titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A nonzero value, so hasPendingBindings reports pending work until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only stores the listener. This method neither changes mDirtyFlags nor calls requestRebind.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
