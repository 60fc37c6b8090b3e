/*
 * Holds the goods detail pager's views and hands one click listener to its back, cart and menu
 * buttons. Most views are passed up to ShareTabBinding's constructor, which keeps them in its own
 * fields; this class keeps only the root and the cart button. The listener comes in through
 * setClickListener or through setVariable with BR.clickListener. Either path sets a dirty bit and
 * requests a rebind, and executeBindings then copies the listener onto the three buttons. There is
 * no include, so no child binding is driven.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvenor.baselibrary.widget.SlidingTextTabLayout;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

/**
 * Binds the goods detail pager: the top bar with back, cart and menu buttons around the tab strip,
 * and the pager of the goods, material and comment pages. ivShare is the menu button (iv_menu),
 * the anchor of the menu popup. The click listener goes to the three buttons.
 */
public class ActivityGoodDetailPagerBinding extends ShareTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; the eight slots are the root plus the seven ids below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.iv_shop_car, 4);
        sViewsWithIds.put(R.id.iv_menu, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView ivShopCar;
    /**
     * May be null; a null listener is passed to the buttons as is, which removes the listener they
     * had.
     */
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * 0x1 is the click-listener bit and 0x2 the full-rebind bit. The all-bits start only lasts
     * until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityGoodDetailPagerBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityGoodDetailPagerBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The slot order here follows ShareTabBinding's parameters. Slot 2 is the back button,
        // slot 5 (iv_menu) the share/menu button, slot 3 the tabs, slot 1 the content bar, slot 6
        // the divider and slot 7 the pager.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (SlidingTextTabLayout) bindings[3]
                , (RelativeLayout) bindings[1]
                , (View) bindings[6]
                , (ViewPager) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivShopCar = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // OR-ing keeps the other pending bits, so a full rebind that is already queued is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the variable changed. The views are not touched here;
        // the listener is applied in the scheduled executeBindings.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns this layout has no such variable.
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

        // 0x3 covers the listener bit and the full-rebind bit. For example, after setClickListener
        // alone the flags are 0x1; 0x1 & 0x3 is nonzero, so all three buttons get the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(clickListener);
            this.ivShopCar.setOnClickListener(clickListener);
            this.ivShare.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
