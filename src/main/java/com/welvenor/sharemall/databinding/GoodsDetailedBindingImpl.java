/*
 * Pushes a GoodsDetailedEntity and a click listener into a goods-detail layout. setGoods and
 * setClickListener each store their value, OR in their own dirty bit (0x1 for goods, 0x2 for the
 * listener) and request a rebind. invalidateAll replaces the flags with 0x4, meaning rebind
 * everything. executeBindings snapshots and clears the flags under the lock, then runs only the
 * blocks whose bits are set. Changing the listener therefore does not reload the image, and
 * changing goods does not reattach listeners.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.widget.GoodsTitleSkinTextView;
import com.welvenor.sharemall.widget.MaxHeightRecyclerView;
import com.welvenor.sharemall.widget.MoneyTextView;

public class GoodsDetailedBindingImpl extends GoodsDetailedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Six views are located by id into slots 9 to 14 of the 15-slot array; the other slots
        // hold views found by binding tag, and slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.tv_stock, 9);
        sViewsWithIds.put(R.id.rv_number, 10);
        sViewsWithIds.put(R.id.textView2, 11);
        sViewsWithIds.put(R.id.textView, 12);
        sViewsWithIds.put(R.id.rl_btn, 13);
        sViewsWithIds.put(R.id.tv_num, 14);
    }
    // views
    @NonNull
    private final LinearLayout containerLayout;

    public GoodsDetailedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GoodsDetailedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the slot-to-field mapping: slot 2 becomes ivPicture and slot 3 becomes
        // ivAvatar. tvTitleLabel and tvTitleValue take slots 12 and 11, which are the views
        // registered as textView and textView2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RoundImageView) bindings[3]
            , (RelativeLayout) bindings[13]
            , (MaxHeightRecyclerView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (MoneyTextView) bindings[4]
            , (TextView) bindings[8]
            , (ImageView) bindings[6]
            , (GoodsTitleSkinTextView) bindings[5]
            , (TextView) bindings[14]
            , (ImageView) bindings[7]
            , (TextView) bindings[9]
            , (View) bindings[1]
            );
        // Only views captured by binding tag have their tag cleared; the views found by id in
        // sViewsWithIds keep theirs.
        this.ivPicture.setTag(null);
        this.ivAvatar.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.tvPrice.setTag(null);
        this.tvMinus.setTag(null);
        this.ivPlus.setTag(null);
        this.tvGoodsName.setTag(null);
        this.ivAdd.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 or 0x2 bits; 0x4 alone already satisfies both
                // the 0x5 and the 0x6 checks below.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The goods value arrives under the entity variable id, not a goods id; any unknown id
        // returns false.
        if (BR.entity == variableId) {
            setGoods((GoodsDetailedEntity) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable GoodsDetailedEntity goods) {
        this.goods = goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen under one lock, so a setter running during binding sets a
        // fresh bit and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsGetImgUrl = null;
        java.lang.String goodsGetNum = null;
        java.lang.String goodsGetTitle = null;
        java.lang.String goodsGetShowPrice = null;
        GoodsDetailedEntity goods = this.goods;
        View.OnClickListener clickListener = this.clickListener;
        boolean convertStringToFloatGoodsGetNumFloat0 = false;
        float convertStringToFloatGoodsGetNum = 0;

        // 0x5 means goods changed or rebind everything. For example, after only setClickListener
        // the flags are 0x2, and 0x2 & 0x5 is 0, so none of these reads or the matching view
        // writes happen.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null goods every string stays null, and ListUtils.toFloat receives null.
                if (goods != null) {
                    // read goods.imgUrl
                    goodsGetImgUrl = goods.getImg_url();
                    // read goods.num
                    goodsGetNum = goods.getNum();
                    // read goods.title
                    goodsGetTitle = goods.getTitle();
                    // read goods.showPrice
                    goodsGetShowPrice = goods.getShowPrice();
                }


                // read ListUtils.toFloat(goods.num)
                convertStringToFloatGoodsGetNum = ListUtils.toFloat(goodsGetNum);


                // read ListUtils.toFloat(goods.num) > 1
                convertStringToFloatGoodsGetNumFloat0 = (convertStringToFloatGoodsGetNum) > (1f);
        }
        // 0x6 means the listener changed or rebind everything. A null listener is passed straight
        // to setOnClickListener, which removes the previous handler from all five views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivPicture.setOnClickListener(clickListener);
            this.tvMinus.setOnClickListener(clickListener);
            this.ivPlus.setOnClickListener(clickListener);
            this.ivAdd.setOnClickListener(clickListener);
            this.viewDivider.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // ivAvatar, not ivPicture, receives the image URL; ivPicture only gets the click
            // listener above.
            ImageBindingAdapter.loadImage(this.ivAvatar, goodsGetImgUrl);
            TextViewBindingAdapter.setText(this.tvPrice, goodsGetShowPrice);
            // The plus icon is enabled only when ListUtils.toFloat of num is greater than 1. Num
            // "3" gives 3 > 1, so it is enabled; num "1" gives 1 > 1, which is false, so it is
            // disabled.
            this.ivPlus.setEnabled(convertStringToFloatGoodsGetNumFloat0);
            TextViewBindingAdapter.setText(this.tvGoodsName, goodsGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
