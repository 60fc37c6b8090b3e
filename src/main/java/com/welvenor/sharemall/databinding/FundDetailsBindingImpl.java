/*
 * Binds the fund details layout, which has no data variables; its only work is wiring the included
 * title-shadow layout and the four detail sections. The constructor maps six slots, registers the
 * include as a contained binding, clears the root's tag and calls invalidateAll. Each
 * executeBindings pass clears the dirty bits and forwards to the include. hasPendingBindings stays
 * true while either this binding or the include has unprocessed bits.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welvenor.sharemall.R;

public class FundDetailsBindingImpl extends FundDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root LinearLayout, and the title-shadow layout included in it lands in
        // slot 1. Slots 2 to 5 are the detail sections found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"sharemall_layout_title_shadow"}, new int[]{1}, new int[]{R.layout.sharemall_layout_title_shadow});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_take_in_details, 2);
        sViewsWithIds.put(R.id.ll_take_out_details, 3);
        sViewsWithIds.put(R.id.ll_buy_details, 4);
        sViewsWithIds.put(R.id.ll_back_money_details, 5);
    }

    // views
    @Nullable
    private final LayoutTitleShadowBinding titleBarBinding;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public FundDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FundDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
        );
        // init include
        this.titleBarBinding = (LayoutTitleShadowBinding) bindings[1];
        // This binding becomes the include's container, so the include is bound as part of this
        // binding's passes.
        this.setContainedBinding(titleBarBinding);
        // init views
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // init root
        this.setRootTag(root);
        // rebind
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Every variable id is reported as accepted, although no value is stored.
        boolean b = true;
        return b;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The copied bits are not examined; zeroing them is what lets hasPendingBindings turn
            // false after a pass.
            this.dirtyFlags = 0;
        }
        // update includes
        executeBindingsOn(titleBarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses, and it stands for a full refresh.
            this.dirtyFlags = 0x1L;
        }
        titleBarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
