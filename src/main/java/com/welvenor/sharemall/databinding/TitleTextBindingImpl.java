/*
 * Binds a layout made of an included title bar and a finish TextView, with no data variables.
 * Three slots are mapped: the root at 0, the title bar include at 1 and the finish text, found by
 * id, at 2. Construction registers the include as contained, then invalidateAll sets bit 0x1 and
 * cascades to the include. Each executeBindings pass clears the bits and runs the include's
 * pending bindings.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.R;

public class TitleTextBindingImpl extends TitleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 receives the title bar included under the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"sharemall_include_title_bar"}, new int[]{1}, new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_finish, 2);
    }

    // views
    @Nullable
    private final ItemBaseBinding titleBarBinding;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public TitleTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
        );
        // init include
        this.titleBarBinding = (ItemBaseBinding) bindings[1];
        // Registered as contained, so the include is bound together with this binding.
        this.setContainedBinding(titleBarBinding);
        // init views
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // init root
        this.setRootTag(root);
        // rebind
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Any variable id is accepted and the value is ignored.
        boolean b = true;
        return b;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot is not read; zeroing the bits marks this binding as up to date.
            this.dirtyFlags = 0;
        }
        // update includes
        executeBindingsOn(titleBarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // The include is invalidated as well, so hasPendingBindings stays true until the include's
        // own pass has run.
        titleBarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
