/*
 * Maps the recent-contacts layout onto fields once and keeps this binding in step with its
 * included title bar binding. mapBindings fills a slot array, the private constructor casts each
 * slot to its view, and invalidation, pending checks and rebinds are all passed on to the title
 * bar. No view of this layout is bound to data.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welvenor.sharemall.R;

/**
 * Binds the system notice screen: the title bar and the container of the recent contacts fragment.
 */
public class ActivityRecentContactsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, which includes the title bar layout; that layout's binding fills
        // slot 1. There are three slots in all, the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"sharemall_include_title_bar"},
                new int[]{1},
                new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The frame has no binding tag, so mapBindings finds it by id and stores it in slot 2.
        sViewsWithIds.put(R.id.fl_recent_contacts, 2);
    }

    @NonNull
    public final FrameLayout flRecentContacts;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ItemBaseBinding includeTitleBar;
    private long mDirtyFlags = -1L;

    public ActivityRecentContactsBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityRecentContactsBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.flRecentContacts = (FrameLayout) bindings[2];
        this.includeTitleBar = (ItemBaseBinding) bindings[1];
        // Makes this binding the title bar's container, so rebind requests from the title bar run
        // through this binding.
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags read above select nothing here; the only work is the title bar's pending
        // bindings.
        executeBindingsOn(includeTitleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This layout can be clean while its title bar still owes a rebind, so both are asked.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
