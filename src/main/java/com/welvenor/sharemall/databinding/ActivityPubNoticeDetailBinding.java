/*
 * Exposes the notice detail views to the caller, which fills the title, time and web content
 * itself. With no variables, a binding pass only clears the dirty flag and hands on to the
 * included title bar binding. invalidateAll and hasPendingBindings cover both this binding and the
 * title bar.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.R;

/**
 * Binds the notice detail screen: the notice title (tv_notice_title, apart from the title bar's
 * tv_title), its time line and the web view of its content.
 */
public class ActivityPubNoticeDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root, 1 the title bar include, and 2 to 4 the title, time and web
        // view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"sharemall_include_title_bar"},
                new int[]{1},
                new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_notice_title, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.web_view, 4);
    }

    @NonNull
    public final TextView tvTitle;
    /**
     * Holds the view with id tv_time. No binding writes to it.
     */
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final WebView webView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ItemBaseBinding includeTitleBar;
    private long mDirtyFlags = -1L;

    public ActivityPubNoticeDetailBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPubNoticeDetailBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[3];
        // The web view is only stored here; loading content into it is left to the caller.
        this.webView = (WebView) bindings[4];
        this.includeTitleBar = (ItemBaseBinding) bindings[1];
        // Links the title bar binding to this one, so its rebind requests are routed here.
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
        // The flags are taken and cleared under the lock even though no view of this binding reads
        // them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks a pass as owed. The title bar is invalidated alongside so it redraws
            // too.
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
        // The title bar's pending work counts as pending here.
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
