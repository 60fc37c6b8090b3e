/*
 * Binds a layout made of a title bar and a web view, with no data variables. Three slots are
 * mapped: the root at 0, the title bar include at 1 and the web view, found by id, at 2. A full
 * refresh uses bit 0x2, and each pass only clears the bits and runs the include's bindings.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welvenor.baselibrary.ui.ProgressWebView;
import com.welvenor.sharemall.R;

public class WebViewBindingImpl extends WebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 receives the title bar included under the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"sharemall_include_title_bar"}, new int[]{1}, new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wv_web, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public WebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 goes to the base class along with the include and web view
        // resolved from the mapped slots.
        super(bindingComponent, root, 1
            , (ItemBaseBinding) bindings[1]
            , (ProgressWebView) bindings[2]
        );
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
            this.dirtyFlags = 0;
        }
        // update includes
        executeBindingsOn(titleBarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding sets, so any nonzero value means a full refresh is
            // pending.
            this.dirtyFlags = 0x2L;
        }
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
        // Also pending while the included title bar has work of its own.
        if (this.titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
