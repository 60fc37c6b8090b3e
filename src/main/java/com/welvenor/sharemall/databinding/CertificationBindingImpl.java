/*
 * Builds the certification binding. The public constructor walks the root view once with
 * mapBindings into a 22-slot array, and the private constructor casts those slots into the
 * base-class fields. No expressions are bound here, so binding passes only cascade to the included
 * title bar. Dirty flags, guarded by this object's lock, record whether a rebind is pending.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.welvenor.sharemall.R;

public class CertificationBindingImpl extends CertificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 22 is the slot count: slot 0 is the root RelativeLayout, slot 1 is the title-bar
        // include, and slots 2 to 21 are the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The include sits under the view in slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0
                , new String[]{"sharemall_include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.sharemall_include_title_bar});
        // Each id maps to a fixed slot. For example, R.id.textView35 lands in slot 5, which the
        // constructor passes as tvTitleFour, and R.id.linearLayout lands in slot 10, which becomes
        // llAddressOne.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_submit, 2);
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.textView26, 4);
        sViewsWithIds.put(R.id.textView35, 5);
        sViewsWithIds.put(R.id.rg_content, 6);
        sViewsWithIds.put(R.id.rb_content_not, 7);
        sViewsWithIds.put(R.id.rb_content_good, 8);
        sViewsWithIds.put(R.id.textView29, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.textView31, 11);
        sViewsWithIds.put(R.id.linearLayout3, 12);
        sViewsWithIds.put(R.id.rg_type, 13);
        sViewsWithIds.put(R.id.rb_personal, 14);
        sViewsWithIds.put(R.id.rb_company, 15);
        sViewsWithIds.put(R.id.ll_company, 16);
        sViewsWithIds.put(R.id.et_company_name, 17);
        sViewsWithIds.put(R.id.et_company_code, 18);
        sViewsWithIds.put(R.id.ll_info, 19);
        sViewsWithIds.put(R.id.et_phone, 20);
        sViewsWithIds.put(R.id.et_mail, 21);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll() replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rlRoot;

    public CertificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private CertificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count. Slots are taken in the base constructor's parameter order,
        // not in slot order: et_company_code is slot 18 and et_company_name is slot 17, yet the
        // code input comes first.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[2]
                , (android.support.constraint.ConstraintLayout) bindings[3]
                , (android.widget.EditText) bindings[18]
                , (android.widget.EditText) bindings[17]
                , (android.widget.EditText) bindings[21]
                , (android.widget.EditText) bindings[20]
                , (ItemBaseBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.RadioButton) bindings[15]
                , (android.widget.RadioButton) bindings[8]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioButton) bindings[14]
                , (android.widget.RadioGroup) bindings[6]
                , (android.widget.RadioGroup) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
        );

        this.rlRoot = (RelativeLayout) bindings[0];
        // Clearing the tag removes the layout tag that mapping relied on. setRootTag then stores
        // this binding on the root so it can be found from that view.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // rebind variables
        invalidateAll();
    }

    /**
     * Own flags are checked under the lock, and the title bar's pending state counts too, so work
     * on either side is reported.
     */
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is set and the title bar reset before requestRebind(), so both rebind together.
            mDirtyFlags = 0x2L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and clear happen in one locked step. A later invalidateAll() is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Cascades the pass into the title bar, which runs its own pending bindings.
        executeBindingsOn(includeTitleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
