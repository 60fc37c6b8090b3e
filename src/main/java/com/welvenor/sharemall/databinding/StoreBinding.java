/*
 * Binds a store page header from one store entity: logo, name, goods count, follower count, and a
 * follow label that switches on the store's collection flag. setStore and setClickListener store
 * their value, OR in a dirty bit and request a rebind. executeBindings snapshots and clears the
 * bits, computes strings when the store bit or the full-rebind bit 0x2 is set, and sets listeners
 * when the listener bit 0x10 or 0x2 is set. It then writes the views.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.baselibrary.widget.SlidingTextTabLayout;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.StoreEntity;

public class StoreBinding extends StoreBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 6 to 13 are the views with ids, slots 1 to 5 the bound views and slot 0 the root,
        // fourteen in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_store_bg, 6);
        sViewsWithIds.put(R.id.view_top, 7);
        sViewsWithIds.put(R.id.ll_top, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.tv_search, 10);
        sViewsWithIds.put(R.id.tv_category, 11);
        sViewsWithIds.put(R.id.tl_group, 12);
        sViewsWithIds.put(R.id.vp_group, 13);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvGoodsSum;
    private View.OnClickListener mClickListener;
    // bit 0x1: store, bit 0x2: full rebind, bit 0x10: clickListener
    private long mDirtyFlags = -1L;

    public StoreBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private StoreBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // localFieldCount is 0. The tab layout and the pager are passed to the base, but nothing
        // here binds them.
        super(bindingComponent, view, 0, (ImageView) os[9], (ImageView) os[6], (LinearLayout) os[8], (RoundImageView) os[1], (SlidingTextTabLayout) os[12], (TextView) os[11], (TextView) os[5], (TextView) os[4], (TextView) os[2], (TextView) os[10], (View) os[7], (ViewPager) os[13]);

        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.tvGoodsSum = (TextView) os[3];
        this.tvGoodsSum.setTag(null);
        this.storeLogo.setTag(null);
        this.tvFollow.setTag(null);
        this.tvFollowers.setTag(null);
        this.tvStoreName.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setStore(@Nullable StoreEntity store) {
        this.store = store;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Published under BR.entity, the id that setVariable maps to setStore.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // An unknown id leaves variableSet false, which tells the caller the variable was not
        // taken.
        if (BR.entity == variableId) {
            setStore((StoreEntity) value);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StoreEntity store = this.store;
        String logo_url = null;
        boolean itemIsCollectionEqualsOne = false;
        int itemSumItem = 0;
        String string = null;
        String stringTvFollowTvFollowResourcesGetStringRStringShareM = null;
        int itemCollectionSumCollection = 0;
        String stringFormat = null;
        String name = null;
        // 0x3 is store (0x1) or full rebind (0x2). With a null store, the counts stay 0, the name
        // and logo stay null, and the follow flag stays false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (store != null) {
                logo_url = store.getLogo_url();
                itemSumItem = store.getSum_item();
                // Only exactly 1 counts as followed; for example, 0 and 2 both show the follow
                // label.
                itemIsCollectionEqualsOne = store.getIs_collection() == 1;
                itemCollectionSumCollection = store.getSum_collection();
                name = store.getName();
            }
            // For example, a sum_item of 12 becomes the format argument of the goods-sum string.
            stringFormat = this.tvGoodsSum.getResources().getString(R.string.sharemall_format_goods_sum, itemSumItem);
            // marks which follow label branch was taken
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (itemIsCollectionEqualsOne ? 0x8L : 0x4L);
            }
            // Picks the followed or follow string from the same flag.
            string = this.tvFollow.getResources().getString(itemIsCollectionEqualsOne ? R.string.sharemall_followed : R.string.sharemall_follow);
            stringTvFollowTvFollowResourcesGetStringRStringShareM = this.tvFollowers.getResources().getString(R.string.sharemall_format_follow, itemCollectionSumCollection);
        }

        // 0x12 is clickListener (0x10) or full rebind (0x2): follow, search and category.
        if ((dirtyFlags & 0x12L) != 0) {
            this.tvFollow.setOnClickListener(mClickListener);
            this.tvSearch.setOnClickListener(mClickListener);
            this.tvCategory.setOnClickListener(mClickListener);
        }
        // Views are written after all values are computed; a null logo_url is passed to the image
        // loader as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvGoodsSum, stringFormat);
            ImageBindingAdapter.loadImage(this.storeLogo, logo_url);
            TextViewBindingAdapter.setText(this.tvFollow, string);
            TextViewBindingAdapter.setText(this.tvFollowers, stringTvFollowTvFollowResourcesGetStringRStringShareM);
            TextViewBindingAdapter.setText(this.tvStoreName, name);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit and appears in both masks, so the next pass rewrites every
            // bound view and listener.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
