/*
 * Builds the goods search screen's binding from its inflated layout into twenty-two slots: the
 * root in slot 0, an included status bar in slot 1 and the listed view ids in slots 2 to 21, all
 * of which go to the base class. The click listener is not kept as a bound value; setVariable
 * attaches it at once to six views looked up by id. The dirty bits therefore only track
 * invalidation, and each binding pass just runs the status bar's pending bindings.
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

public class GoodsSearchBindingImpl extends GoodsSearchBinding {

    /**
     * The count must equal the highest slot plus one, here tv_back at 21; adding an id to the map
     * means raising this count and the count in the constructor together.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(22);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"sharemall_status_bar"}, new int[]{1}, new int[]{R.layout.sharemall_status_bar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ll_back, 2);
        VIEW_IDS.put(R.id.iv_back, 3);
        VIEW_IDS.put(R.id.et_keyword, 4);
        VIEW_IDS.put(R.id.iv_search, 5);
        VIEW_IDS.put(R.id.ll_search_result, 6);
        VIEW_IDS.put(R.id.ll_sort, 7);
        VIEW_IDS.put(R.id.ll_popul, 8);
        VIEW_IDS.put(R.id.tv_popul, 9);
        VIEW_IDS.put(R.id.iv_popul, 10);
        VIEW_IDS.put(R.id.ll_rebate, 11);
        VIEW_IDS.put(R.id.tv_rebate, 12);
        VIEW_IDS.put(R.id.iv_rebate, 13);
        VIEW_IDS.put(R.id.ll_sales, 14);
        VIEW_IDS.put(R.id.tv_sales, 15);
        VIEW_IDS.put(R.id.iv_sales, 16);
        VIEW_IDS.put(R.id.ll_price, 17);
        VIEW_IDS.put(R.id.tv_price, 18);
        VIEW_IDS.put(R.id.iv_sort, 19);
        VIEW_IDS.put(R.id.xrv_data, 20);
        VIEW_IDS.put(R.id.tv_back, 21);
    }

    private long dirtyFlags = -1L;

    /**
     * Slot 0, the layout root; it is kept here because the base constructor is not handed it.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final StatusBarBinding statusBar;

    public GoodsSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, VIEW_IDS));
    }
    private GoodsSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot comes from the id map above; for example, et_keyword is slot 4 and
        // is passed first. The order must match the base constructor's parameters, since many of
        // them share a type.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (com.welvenor.baselibrary.widget.MyXRecyclerView) bindings[20]
                );
        this.statusBar = (com.welvenor.sharemall.databinding.StatusBarBinding) bindings[1];
        setContainedBinding(this.statusBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.welvenor.sharemall.BR.clickListener == variableId) {
            // The screen's listener goes to the views it handles.
            for (int id : new int[]{com.welvenor.sharemall.R.id.iv_search, com.welvenor.sharemall.R.id.ll_popul, com.welvenor.sharemall.R.id.ll_price, com.welvenor.sharemall.R.id.ll_rebate, com.welvenor.sharemall.R.id.ll_sales, com.welvenor.sharemall.R.id.tv_back}) {
                // findViewById searches the whole root, so each of the six ids must exist in this
                // layout. The listener is set directly, with no dirty bit and no rebind, and
                // passing null clears it on all six views.
                getRoot().findViewById(id).setOnClickListener((android.view.View.OnClickListener) variable);
            }
            // The value is not stored, so neither invalidateAll nor a later binding pass applies
            // it again.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared only to mark the pass as done; no view of this layout
        // depends on them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(statusBar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true until the next
            // executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        statusBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (statusBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
