/*
 * Binds the growth screen layout, which has no included layouts. It maps the root and nine
 * id-tagged views into a 10-slot array and hands them to MineGrowthBinding. The entity can be set
 * through setMineGrowth or setVariable, but executeBindings only consumes the dirty flags and
 * writes nothing to the views. invalidateAll and hasPendingBindings work on this binding's own
 * flag word alone, because there is no nested binding to forward to.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.user.MineGrowthEntity;

public class MineGrowthBindingImpl extends MineGrowthBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Null because the layout includes no other layouts, so mapBindings uses only the id
        // table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.tv_buy_tips, 4);
        sViewsWithIds.put(R.id.tv_join_tips, 5);
        sViewsWithIds.put(R.id.tv_vip_power, 6);
        sViewsWithIds.put(R.id.ll_filter, 7);
        sViewsWithIds.put(R.id.rv_content, 8);
        sViewsWithIds.put(R.id.tv_now_share, 9);
    }

    public MineGrowthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 for the root and 1 through 9 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MineGrowthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows MineGrowthBinding's constructor, so slots are not in sequence;
        // for example, appBar comes from slot 2 and ivBack from slot 1.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (ImageView) bindings[1], (LinearLayout) bindings[0], (View) bindings[7], (MyXRecyclerView) bindings[8], (CollapsingToolbarLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[6]);
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind.
     */
    public void setMineGrowth(@Nullable MineGrowthEntity mineGrowth) {
        this.mineGrowth = mineGrowth;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts the entity under BR.entity; any other id returns false.
        if (BR.entity == variableId) {
            setMineGrowth((MineGrowthEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags is all this pass does, and it is what lets
        // hasPendingBindings report false afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nothing nested to invalidate, so setting the single bit and scheduling a pass is the
            // whole reset.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
