/*
 * Gives the search activity typed access to sixteen views and applies one click listener to six of
 * them. setClickListener or setVariable stores the listener and sets dirty bit 0x1, while
 * invalidateAll sets 0x2 instead. Either bit makes executeBindings reapply the stored listener to
 * the search button, the clear-history text and the four sort headers. llBack, the arrow images,
 * the tag layouts and the list get no listener from here. The flags are guarded by this object's
 * lock and copied out before use, so a setter called during a rebind schedules another pass.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the goods search screen: keyword field, hot and recent keyword tags, the four sort headers
 * with their arrows and the result list. The click listener goes to the search button, the sort
 * headers and the clear-history button.
 */
public class ActivityMallSearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its own slot, 1 to 16, in the same order as the fields the constructor
        // fills. Slot 0 is the root.
        sViewsWithIds.put(R.id.ll_back, 1);
        sViewsWithIds.put(R.id.et_keyword, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.ll_search_record, 4);
        sViewsWithIds.put(R.id.tv_clear_history, 5);
        sViewsWithIds.put(R.id.fl_history, 6);
        sViewsWithIds.put(R.id.fl_hot_search, 7);
        sViewsWithIds.put(R.id.ll_popul, 8);
        sViewsWithIds.put(R.id.iv_popul, 9);
        sViewsWithIds.put(R.id.ll_rebate, 10);
        sViewsWithIds.put(R.id.iv_rebate, 11);
        sViewsWithIds.put(R.id.ll_sales, 12);
        sViewsWithIds.put(R.id.iv_sales, 13);
        sViewsWithIds.put(R.id.ll_price, 14);
        sViewsWithIds.put(R.id.iv_price, 15);
        sViewsWithIds.put(R.id.xrv_goods, 16);
    }

    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final EditText etKeyword;
    @NonNull
    public final TextView ivSearch;
    @NonNull
    public final LinearLayout llSearchRecord;
    @NonNull
    public final TextView tvClearHistory;
    @NonNull
    public final TagFlowLayout flHistory;
    @NonNull
    public final TagFlowLayout flHotSearch;
    @NonNull
    public final LinearLayout llPopul;
    @NonNull
    public final ImageView ivPopul;
    @NonNull
    public final LinearLayout llRebate;
    @NonNull
    public final ImageView ivRebate;
    @NonNull
    public final LinearLayout llSales;
    @NonNull
    public final ImageView ivSales;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final ImageView ivPrice;
    @NonNull
    public final MyXRecyclerView xrvGoods;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * One listener is shared by all six clickable views. It may be null, and binding null removes
     * their listeners.
     */
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * -1L sets both 0x1 and 0x2, so the first executeBindings applies the listener even if no
     * setter ran, leaving null on the six views.
     */
    private long mDirtyFlags = -1L;

    public ActivityMallSearchBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 17 slots: the root plus the sixteen mapped ids.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityMallSearchBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llBack = (LinearLayout) bindings[1];
        this.etKeyword = (EditText) bindings[2];
        // ivSearch is typed as a TextView, so the view with id iv_search must be a TextView or
        // this cast throws ClassCastException.
        this.ivSearch = (TextView) bindings[3];
        this.llSearchRecord = (LinearLayout) bindings[4];
        this.tvClearHistory = (TextView) bindings[5];
        this.flHistory = (TagFlowLayout) bindings[6];
        this.flHotSearch = (TagFlowLayout) bindings[7];
        this.llPopul = (LinearLayout) bindings[8];
        this.ivPopul = (ImageView) bindings[9];
        this.llRebate = (LinearLayout) bindings[10];
        this.ivRebate = (ImageView) bindings[11];
        this.llSales = (LinearLayout) bindings[12];
        this.ivSales = (ImageView) bindings[13];
        this.llPrice = (LinearLayout) bindings[14];
        this.ivPrice = (ImageView) bindings[15];
        this.xrvGoods = (MyXRecyclerView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll, so a full rebind is not narrowed to
            // this one variable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        // requestRebind schedules executeBindings and does nothing if a pass is already pending,
        // so several setter calls before the next frame cost one pass.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.clickListener is accepted; any other id returns false and changes nothing. A
        // value that is not a View.OnClickListener throws ClassCastException at the cast.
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

        // The 0x3 mask covers both bits: flags 0x1 after setClickListener or 0x2 after
        // invalidateAll both give a non-zero result, while 0 after a finished pass skips all six
        // calls.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivSearch.setOnClickListener(clickListener);
            this.tvClearHistory.setOnClickListener(clickListener);
            this.llPopul.setOnClickListener(clickListener);
            this.llRebate.setOnClickListener(clickListener);
            this.llSales.setOnClickListener(clickListener);
            this.llPrice.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing is enough here: 0x2 alone passes the 0x3 test, so a
            // pending 0x1 is still covered.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true while any bit is set, that is, between a setter or invalidateAll and
            // the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
