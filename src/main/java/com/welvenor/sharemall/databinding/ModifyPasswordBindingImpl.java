/*
 * Builds the password-change binding. mapBindings walks the root once into ten slots, and the
 * private constructor casts them into the base fields while keeping the root, the content layout
 * and the image-code include. Invalidation and binding passes cascade to both includes.
 * setVariable wires the screen's click listener onto the get-code and confirm controls.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welvenor.sharemall.R;

public class ModifyPasswordBindingImpl extends ModifyPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 is the root, 1 is the content LinearLayout, 2 and 3 are the two includes,
        // and 4 to 9 are the views listed by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The image-code layout is included under slot 1, the content layout, and its binding is
        // stored in slot 3.
        sIncludes.setIncludes(1
                , new String[]{"sharemall_layout_image_code_two"}
                , new int[]{3}
                , new int[]{R.layout.sharemall_layout_image_code_two});
        // The title bar is included directly under the root in slot 0, and its binding is stored
        // in slot 2.
        sIncludes.setIncludes(0
                , new String[]{"sharemall_include_title_bar"}
                , new int[]{2}
                , new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // For example, et_input_phone goes to slot 4, which the constructor passes as etPhone.
        sViewsWithIds.put(R.id.et_input_phone, 4);
        sViewsWithIds.put(R.id.et_input_auth_code, 5);
        sViewsWithIds.put(R.id.tv_get_code, 6);
        sViewsWithIds.put(R.id.et_input_new_password, 7);
        sViewsWithIds.put(R.id.et_input_new_password_again, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }

    /**
     * -1 keeps every bit dirty until the constructor's invalidateAll() call.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final LinearLayout llContent;
    @Nullable
    private final ImageCodeBaseBinding includeImageCode;
    public ModifyPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ModifyPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[9]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (ItemBaseBinding) bindings[2]
                , (android.widget.TextView) bindings[6]
        );

        this.llRoot = (LinearLayout) bindings[0];
        // Clearing the tags on the root and content layouts removes the mapping tags once their
        // views are captured.
        this.llRoot.setTag(null);
        this.llContent = (LinearLayout) bindings[1];
        this.llContent.setTag(null);
        this.includeImageCode = (ImageCodeBaseBinding) bindings[3];
        // Only the image-code include is registered here, because the base constructor already
        // registered the title bar.
        setContainedBinding(this.includeImageCode);
        setRootTag(root);
        // rebind variables
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        if (includeImageCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks this binding dirty, and both includes are reset before requestRebind(), so
            // a single pass refreshes all three.
            mDirtyFlags = 0x2L;
        }
        includeTitleBar.invalidateAll();
        includeImageCode.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
        executeBindingsOn(includeImageCode);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.welvenor.sharemall.BR.clickListener == variableId) {
            // The screen's listener goes to the views it handles.
            tvGetCode.setOnClickListener((View.OnClickListener) variable);
            btnConfirm.setOnClickListener((View.OnClickListener) variable);
        }
        // True only for clickListener. Any other id is reported as not set and ignored.
        boolean variableSet = com.welvenor.sharemall.BR.clickListener == variableId;
        return variableSet;
    }
}
