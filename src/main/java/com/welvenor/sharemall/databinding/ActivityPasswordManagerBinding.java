/*
 * Routes one click listener to the four password rows, which the superclass holds as mTextFirst to
 * mTextFourth. The constructor maps six slots and passes the row views in slots 2 to 5 to
 * DetailTextBindingBase in that order. It then invalidates, so the first pass attaches the
 * listener. setClickListener sets bit 0x1 and invalidateAll sets 0x2. executeBindings attaches the
 * listener to all four rows when either bit is set, then runs the title bar binding.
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

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

/**
 * Binds the password manager: change and forgot rows for the login password, then for the trade
 * password, in that order. The click listener goes to the four rows.
 */
public class ActivityPasswordManagerBinding extends DetailTextBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 the title bar include, and 2 to 5 the rows found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"sharemall_include_title_bar"},
                new int[]{1},
                new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_change_login_password, 2);
        sViewsWithIds.put(R.id.tv_forget_login_password, 3);
        sViewsWithIds.put(R.id.tv_change_trade_password, 4);
        sViewsWithIds.put(R.id.tv_forget_trade_password, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ItemBaseBinding includeTitleBar;
    @Nullable
    private View.OnClickListener mClickListener;
    private long mDirtyFlags = -1L;

    public ActivityPasswordManagerBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPasswordManagerBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The four rows are handed to the superclass in slot order 2, 3, 4, 5, and the superclass
        // keeps them as its fields.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.includeTitleBar = (ItemBaseBinding) bindings[1];
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's clickListener property about the change, in addition
        // to scheduling the pass.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false. A value that is not a View.OnClickListener throws
        // ClassCastException.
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
        // Taking and clearing the flags in one locked step keeps a concurrent setter's bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // 0x3 is the listener bit or the all bit, so any owed pass reattaches all four rows. A
        // null listener removes their click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mTextFirst.setOnClickListener(clickListener);
            this.mTextSecond.setOnClickListener(clickListener);
            this.mTextThird.setOnClickListener(clickListener);
            this.mTextFourth.setOnClickListener(clickListener);
        }
        executeBindingsOn(includeTitleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the all bit alone, since it already implies the listener
            // bit.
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
        // Pending work in the title bar counts as pending here too.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
