/*
 * A progress item layout with no bound variables. The binding only finds the layout's views and
 * hands them to the base class, whose public fields are how other code reaches them.
 * executeBindings only takes and clears the dirty flags, so a rebind changes no view.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.widget.RoundProgressBar;

public class ProgressItemBinding extends ProgressItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Gives five views found by id the binding indices 1 to 5. Index 0 is the tagged root,
        // which is why mapBindings is asked for six slots.
        sViewsWithIds.put(R.id.rl_progress, 1);
        sViewsWithIds.put(R.id.rpb_value, 2);
        sViewsWithIds.put(R.id.tv_value, 3);
        sViewsWithIds.put(R.id.v_line, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout3;

    public ProgressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the id map (1 rl_progress, 2 rpb_value, 5 tv_name, 3 tv_value, 4
        // v_line) in the order the base constructor declares its parameters.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (RoundProgressBar) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (View) bindings[4]
        );
        this.rootLayout3 = (RelativeLayout) bindings[0];
        // Only the root was located by binding tag, so only its tag is cleared; the other views
        // were found by id.
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough here because no expression depends on any narrower bit.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
