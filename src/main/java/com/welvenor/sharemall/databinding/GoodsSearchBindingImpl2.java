/*
 * Binds a search screen layout with an included status bar. It uses a 9-slot mapping of the root,
 * the include and seven id-mapped views, and hands the views to ShopListBinding. The click
 * listener is neither stored nor deferred: setVariable looks the target views up by id and
 * attaches the listener at once. The dirty-flag word only records that a pass is owed.
 * executeBindings clears it and then rebinds the status bar.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.R;

public class GoodsSearchBindingImpl2 extends ShopListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private final StatusBarBinding statusBarBinding;
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Nine slots: 0 for the root, 1 for the status bar include, and 2 through 8 for the views
        // mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"sharemall_status_bar"}, new int[]{1}, new int[]{R.layout.sharemall_status_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.ll_search, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.iv_message, 6);
        sViewsWithIds.put(R.id.rv_goods_cate, 7);
        sViewsWithIds.put(R.id.rv_goods, 8);
    }

    public GoodsSearchBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GoodsSearchBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to ShopListBinding in its parameter order, so the slot numbers do not follow
        // argument order; for example, slot 3 is passed first.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[6], (LinearLayout) bindings[0], (LinearLayout) bindings[4], (LinearLayout) bindings[2], (MyXRecyclerView) bindings[8], (RecyclerView) bindings[7], (TextView) bindings[5]);
        this.firstLayout.setTag(null);
        statusBarBinding = (StatusBarBinding) bindings[1];
        setContainedBinding(statusBarBinding);

        setRootTag(root);
        // Must follow the statusBarBinding assignment, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both ids are in the slot table above, so the views exist in this layout. The listener is
        // set on each call, and a null variable clears it.
        if (com.welvenor.sharemall.BR.clickListener == variableId) {
            // The screen's listener goes to the views it handles.
            for (int id : new int[]{com.welvenor.sharemall.R.id.iv_message, com.welvenor.sharemall.R.id.ll_search}) {
                getRoot().findViewById(id).setOnClickListener((android.view.View.OnClickListener) variable);
            }
            return true;
        }
        // Every other variable id is rejected.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // The flags are cleared but not otherwise read, because this class applies no bindings of
        // its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(statusBarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses; any nonzero value keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags = 0x1L;
        }
        statusBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's flags are unconsumed or the status bar binding still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
