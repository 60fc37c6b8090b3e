/*
 * Wraps the review screen and puts one click listener on tvComment, the view with id tv_comment.
 * Slot 1 holds the included title bar binding, and slots 2 and 3 hold the list and tvComment.
 * setClickListener sets dirty bit 0x1, while invalidateAll sets 0x2 and also invalidates the title
 * bar. executeBindings applies the listener when either bit is set, then runs the title bar's
 * bindings. hasPendingBindings stays true while this binding or the title bar has work left.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

/**
 * Binds the order review screen: the list of goods to review and the submit button, which gets the
 * click listener.
 */
public class ActivityMineCommentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots. The include named sharemall_include_title_bar inside the root fills slot 1
        // with its binding object.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"sharemall_include_title_bar"},
                new int[]{1},
                new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.tv_comment, 3);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvComment;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ItemBaseBinding includeTitleBar;
    /**
     * The listener may be null; binding null removes tvComment's listener.
     */
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * -1L sets both bits, so the first pass applies the listener, null if none was set.
     */
    private long mDirtyFlags = -1L;

    public ActivityMineCommentBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMineCommentBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.tvComment = (TextView) bindings[3];
        this.includeTitleBar = (ItemBaseBinding) bindings[1];
        // Slot 1 is a binding, not a view. Registering it as contained lets its rebind requests
        // run through this binding.
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        // Rebind requests made before the next frame collapse into one executeBindings pass.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.clickListener is accepted; other ids return false. A value of the wrong type
        // throws ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // Either 0x1 from setClickListener or 0x2 from invalidateAll gives a non-zero result; 0
        // after a finished pass skips the call.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvComment.setOnClickListener(clickListener);
        }
        // The title bar is bound after tvComment, in the same pass.
        executeBindingsOn(includeTitleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 test, so replacing the flags still covers a pending 0x1.
            // Invalidating the child makes the full rebind reach the title bar too.
            mDirtyFlags = 0x2L;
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
        // Pending work in the title bar keeps this true even after this binding's own flags are
        // cleared.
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
