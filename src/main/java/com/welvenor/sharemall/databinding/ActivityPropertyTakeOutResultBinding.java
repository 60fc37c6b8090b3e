/*
 * Applies a result string and a click listener to the result page: the text goes to the tagged
 * result view, and the listener goes to the finish button. Construction maps four slots and sets
 * mDirtyFlags to 0x4, so the first pass applies both inputs even when unset. Each setter marks its
 * own bit under the lock and requests a rebind. executeBindings then updates only the flagged
 * views and finishes with the title bar binding.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

/**
 * Binds the result page of a take-out, transfer, sale or buy: the result text and the finish
 * button, which gets the click listener.
 */
public class ActivityPropertyTakeOutResultBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 the result text found by tag, 2 the title bar include and 3
        // the finish button found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"sharemall_include_title_bar"},
                new int[]{2},
                new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_finish, 3);
    }

    @NonNull
    private final TextView tvResult;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ItemBaseBinding includeTitleBar;
    @Nullable
    private String mResultText;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Bit 0x1 means the text changed, 0x2 the listener changed, 0x4 everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityPropertyTakeOutResultBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPropertyTakeOutResultBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvResult = (TextView) bindings[1];
        // Only the tagged views (the root and the result text) get their mapping tags cleared.
        this.tvResult.setTag(null);
        this.tvFinish = (TextView) bindings[3];
        this.includeTitleBar = (ItemBaseBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * setVariable does not handle this value, so it is settable only through this setter, and it
     * fires no property notification.
     */
    public void setResultText(@Nullable String resultText) {
        this.mResultText = resultText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The text is not applied until the scheduled pass, so reading tvResult right after this
        // call can still show the old value.
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        // Notification and rebind both happen after the flag is set, so the pass they trigger sees
        // the new bit.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than clickListener returns false. A value of the wrong type throws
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
        // Taking the flags and resetting them together keeps a setter that runs during this pass
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String resultText = mResultText;
        View.OnClickListener clickListener = mClickListener;

        // 0x5 is the text bit plus the all bit. After setResultText alone the flags are 0x1, so
        // the text updates and the finish button keeps its listener.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null string still goes to the adapter, which skips the write when the shown text
            // already matches.
            TextViewBindingAdapter.setText(this.tvResult, resultText);
        }

        // 0x6 is the listener bit plus the all bit. A null listener removes the finish button's
        // click handler.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvFinish.setOnClickListener(clickListener);
        }
        executeBindingsOn(includeTitleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the all bit alone makes both branches run.
            mDirtyFlags = 0x4L;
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
        // The binding stays pending while its title bar has work.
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
