/*
 * Binds a goods fragment layout whose title bar comes from an included layout. The static tables
 * tell mapBindings where the include and the one view found by id sit. The constructor hands the
 * include's binding and that view up to ToolbarBaseBinding, and each pass is delegated to the
 * toolbar binding. Construction ends with invalidateAll(), which marks both this binding and the
 * toolbar binding dirty and requests a rebind, so both are bound on the first pass.
 * hasPendingBindings() is true while either of them still has pending bits.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.welvenor.sharemall.R;

public class FragmentGoodsBinding extends ToolbarBaseBinding {

    /**
     * Three slots are mapped: slot 0 is the root, slot 1 is the included title bar and slot 2 is
     * the view with R.id.rl_fragment_goods. setIncludes(0, ...) attaches the include to the view
     * in slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes =
            new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes.setIncludes(0, new String[]{"sharemall_include_title_bar"}, new int[]{1},
                new int[]{R.layout.sharemall_include_title_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rl_fragment_goods, 2);
    }

    @NonNull
    private final RelativeLayout rootLayout2;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the first executeBindings() clears it.
     */
    private long dirtyFlags = -1L;

    public FragmentGoodsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private FragmentGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // bindings[1] holds the ItemBaseBinding that mapBindings created for the included title
        // bar, and bindings[2] holds the view found by id.
        super(bindingComponent, root, 1
                , (ItemBaseBinding) bindings[1]
                , (RelativeLayout) bindings[2]);
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings() true until executeBindings() resets the
            // field to 0.
            dirtyFlags = 0x2L;
        }
        // The toolbar binding is invalidated too, so the included title bar is rebound in the same
        // pass as this layout.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The copied flags are not tested; each pass only hands the toolbar binding to executeBindingsOn.
        executeBindingsOn(this.toolbarBinding);
    }
}
