/*
 * Concrete binding for the feedback layout with no variables of its own. The constructor maps
 * eleven slots, passes ten of them to the base fields and keeps the root. Every binding pass just
 * clears the flags and forwards to the included title bar. invalidateAll and hasPendingBindings
 * likewise combine this binding's flag with the title bar's state.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welvenor.sharemall.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: 0 is the ConstraintLayout root, 1 is the title bar included directly under
        // the root, and 2 to 10 are the views located by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[]{"sharemall_include_title_bar"},
            new int[]{1},
            new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_feedback_remind, 2);
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.view_line_content, 4);
        sViewsWithIds.put(R.id.et_constant, 5);
        sViewsWithIds.put(R.id.view_line_constant, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.view_line_phone, 8);
        sViewsWithIds.put(R.id.view_content, 9);
        sViewsWithIds.put(R.id.bt_submit, 10);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 1
            , (Button) bindings[10]
            , (EditText) bindings[5]
            , (EditText) bindings[3]
            , (EditText) bindings[7]
            , (ItemBaseBinding) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[9]
            , (View) bindings[6]
            , (View) bindings[4]
            , (View) bindings[8]
        );

        // The root is kept only here; the base class has no field for it.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);

        this.setRootTag(root_);
        // Marks the binding dirty and cascades to the title bar, so the first pass binds the
        // included layout.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Resetting the flags under the lock is what lets hasPendingBindings report false
            // after this pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        executeBindingsOn(titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2, which keeps hasPendingBindings true until the next pass resets it.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding clean, pending work in the title bar counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
