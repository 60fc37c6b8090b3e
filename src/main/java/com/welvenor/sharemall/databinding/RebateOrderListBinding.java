/*
 * Maps a layout of twenty-three identified views, including an AppBarLayout, a
 * CollapsingToolbarLayout, an EditText, a MyXRecyclerView and several TextViews, into
 * RebateOrderListBindingBase without binding any data. There is no included layout and no
 * variable. As a result, executeBindings only clears the dirty flag, and hasPendingBindings only
 * reports that flag.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.R;

public class RebateOrderListBinding extends RebateOrderListBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids map to slots 1 to 23, and slot 0 is the root, which gives the 24 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.rl_title_bar, 2);
        sViewsWithIds.put(R.id.ll_back, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_setting, 6);
        sViewsWithIds.put(R.id.iv_setting, 7);
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.toolbar_layout, 9);
        sViewsWithIds.put(R.id.tv_income, 10);
        sViewsWithIds.put(R.id.tv_date_name, 11);
        sViewsWithIds.put(R.id.tv_date_interval, 12);
        sViewsWithIds.put(R.id.ll_filter, 13);
        sViewsWithIds.put(R.id.tv_all, 14);
        sViewsWithIds.put(R.id.tv_refund, 15);
        sViewsWithIds.put(R.id.tv_finish, 16);
        sViewsWithIds.put(R.id.tv_not_finish, 17);
        sViewsWithIds.put(R.id.tv_rebate, 18);
        sViewsWithIds.put(R.id.tv_filter_time, 19);
        sViewsWithIds.put(R.id.rl_order_search, 20);
        sViewsWithIds.put(R.id.et_order_no, 21);
        sViewsWithIds.put(R.id.tv_search, 22);
        sViewsWithIds.put(R.id.rv_content, 23);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set; invalidateAll in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public RebateOrderListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private RebateOrderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base's parameter order, not slot order: the AppBarLayout from
        // slot 8 comes first, the EditText from slot 21 second, and the TextViews from slots 6 and
        // 5 last.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[8], (EditText) bindings[21], (ImageView) bindings[4]
                , (ImageView) bindings[7], (LinearLayout) bindings[3], (LinearLayout) bindings[13]
                , (RelativeLayout) bindings[20], (RelativeLayout) bindings[2], (MyXRecyclerView) bindings[23]
                , (CollapsingToolbarLayout) bindings[9], (View) bindings[1], (TextView) bindings[14]
                , (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[19]
                , (TextView) bindings[16], (TextView) bindings[10], (TextView) bindings[17]
                , (TextView) bindings[18], (TextView) bindings[15], (TextView) bindings[22]
                , (TextView) bindings[6], (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root view, then stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // This only clears the flag under the lock; no view is written here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no child binding, only this flag is set before the rebind request.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending state comes from this flag alone, as there is no included binding to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
