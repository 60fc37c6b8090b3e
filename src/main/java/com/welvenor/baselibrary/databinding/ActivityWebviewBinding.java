/*
 * Binds the baselib_activity_webview layout. mapBindings walks the root into three slots: slot 0
 * is the LinearLayout root, slot 1 is the included title bar binding and slot 2 is the view with
 * id wv_web. setVariable accepts any id and stores nothing, so executeBindings only clears the
 * dirty flags and then runs the title bar's pending bindings. invalidateAll and hasPendingBindings
 * also pass through to titleBar, so the included layout is refreshed along with this one.
 */
package com.welvenor.baselibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welvenor.baselibrary.R;
import com.welvenor.baselibrary.ui.ProgressWebView;

public class ActivityWebviewBinding extends AbstractWebviewBinding {
    /**
     * Slot 0, the root, includes baselib_include_title_bar into slot 1; the size of 3 matches the
     * slot count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(
            0,
            new String[]{"baselib_include_title_bar"},
            new int[]{1},
            new int[]{R.layout.baselib_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wv_web, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set. The invalidateAll call in the constructor replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (IncludeTitleBarBinding) bindings[1]
            , (ProgressWebView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that DataBinderMapperImpl checked, and setRootTag then records
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll calls titleBar, which the super call above has already set, so it must
        // stay after that call.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable){
        // Returns true for any id and keeps nothing, because this binding declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock, and executeBindingsOn is then called on titleBar outside it.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The included title bar's invalidateAll runs before requestRebind.
        titleBar.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding's flags are nonzero or the included title bar still has
        // pending bindings.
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

}
