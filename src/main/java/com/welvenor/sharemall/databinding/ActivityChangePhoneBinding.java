/*
 * Binds the new-phone layout with a single variable, the click listener. The phone and code fields
 * are exposed as views but bound to nothing. Setting the listener sets bit 0x1 and asks for a
 * rebind, invalidateAll sets 0x2, and executeBindings applies the listener when either bit is set.
 * The included title bar is invalidated, checked and run together with this binding.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

/**
 * Second step of changing the phone: the new phone, its SMS code and the save button. The click
 * listener goes to the get-code and save buttons.
 */
public class ActivityChangePhoneBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, slot 1 the title bar and slots 2 to 5 the views listed below. The
        // same count of six goes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"sharemall_include_title_bar"},
                new int[]{1},
                new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.tv_get_code, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
    }

    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView btnSave;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ItemBaseBinding includeTitleBar;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Every bit is set at first. The constructor's invalidateAll narrows this to 0x2, which still
     * applies the listener on the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityChangePhoneBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityChangePhoneBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root so setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        this.etPhone = (EditText) bindings[2];
        this.etCode = (EditText) bindings[3];
        this.tvGetCode = (TextView) bindings[4];
        this.btnSave = (TextView) bindings[5];
        this.includeTitleBar = (ItemBaseBinding) bindings[1];
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the click listener is known here. Any other id, such as BR.phone, returns false and
        // changes nothing.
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
        // The flags are copied and zeroed together, so a setter that runs after this marks them
        // again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // 0x3 means that either a new listener or a full invalidation puts it back on both
        // buttons; null removes their click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvGetCode.setOnClickListener(clickListener);
            this.btnSave.setOnClickListener(clickListener);
        }
        executeBindingsOn(includeTitleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment, because 0x2 alone covers every check in executeBindings.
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
        // Pending work in the title bar counts too, so its rebind is not skipped.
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
