/*
 * Binds a layout with an included title bar, a MyXRecyclerView and a bottom bar, and applies one
 * click listener to three of its views. Construction maps seven slots into
 * BaseRecyclerBottomBinding and marks everything dirty. setClickListener and setVariable set bit
 * 0x1. executeBindings re-applies the listener when bit 0x1 or 0x2 is set, then always rebinds the
 * title bar.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class ShareGoodsBottomBinding extends BaseRecyclerBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root, 1 is the title bar included inside it, and 2 to 6 are the
        // list and bottom views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                7);
        sIncludes.setIncludes(
                0, new String[]{"sharemall_include_title_bar"},
                new int[]{1}, new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_content, 2);
        sViewsWithIds.put(R.id.ll_bottom, 3);
        sViewsWithIds.put(R.id.tv_more_gift, 4);
        sViewsWithIds.put(R.id.ll_buy_now, 5);
        sViewsWithIds.put(R.id.tv_share_now, 6);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private View.OnClickListener mClickListener;
    /**
     * All bits stay set until the constructor's invalidateAll sets the value to 2.
     */
    private long mDirtyFlags = -1L;

    public ShareGoodsBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShareGoodsBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the base's parameters: the title bar from 1, the two layouts
        // from 3 and 5, the list from 2, then the texts from 4 and 6.
        super(bindingComponent, root, 1
                , (ItemBaseBinding) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[5]
                , (MyXRecyclerView) bindings[2], (TextView) bindings[4], (TextView) bindings[6]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // The listener is stored before the flag is set, so the scheduled bind reads it.
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than clickListener returns false and changes nothing.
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
        // Read once into a local, so all three views get the same instance in this pass.
        View.OnClickListener clickListener = mClickListener;
        // The listener goes to moreGiftText, buyNowLayout and shareNowText, while bottomLayout and
        // goodsRecycler get none. For example, setClickListener(null) sets flag 1, so all three
        // listeners are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            this.moreGiftText.setOnClickListener(clickListener);
            this.buyNowLayout.setOnClickListener(clickListener);
            this.shareNowText.setOnClickListener(clickListener);
        }
        executeBindingsOn(this.titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The title bar is invalidated too, so a full rebind refreshes it as well.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
