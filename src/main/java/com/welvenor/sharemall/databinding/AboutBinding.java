/*
 * Binds the about screen's layout. The constructor maps the inflated view tree into an array of
 * views and the included title-bar binding, hands the version row, version text and web view to
 * the base class, and marks everything dirty. Setting the click-listener variable attaches it
 * straight to the version row instead of storing it, so executeBindings has no views of its own to
 * update and only forwards the pass to the title bar. A pending rebind is the local dirty flag or
 * the title bar's own pending state.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.R;

public class AboutBinding extends AboutBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final ItemBaseBinding titleBar;
    private long mDirtyFlags = -1L;

    static {
        // Five slots: 0 is the root layout, 1 the included title bar, and 2 to 4 the views with
        // ids below; these slot numbers must match the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"sharemall_include_title_bar"}, new int[]{1}, new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_version, 2);
        sViewsWithIds.put(R.id.tv_version, 3);
        sViewsWithIds.put(R.id.wv_web, 4);
    }

    public AboutBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills the five-slot array, and the private constructor then casts each slot
        // by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private AboutBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0, (LinearLayout) os[2], (TextView) os[3], (WebView) os[4]);
        this.titleBar = (ItemBaseBinding) os[1];
        // Registers the title bar as a child, so its bindings run as part of this binding's own
        // pass.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the -1 initial flags with the single full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (com.welvenor.sharemall.BR.clickListener == variableId) {
            // The screen's listener goes to the views it handles.
            for (int id : new int[]{com.welvenor.sharemall.R.id.ll_version}) {
                // The id must exist in this layout. The listener is applied at once and is not
                // kept, so later rebinds leave it as it is.
                getRoot().findViewById(id).setOnClickListener((android.view.View.OnClickListener) value);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change that arrives at the same time
            // lands in the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The title bar is invalidated too, so hasPendingBindings reports true until both bindings
        // have run.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
