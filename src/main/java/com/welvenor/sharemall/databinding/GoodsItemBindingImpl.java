/*
 * Binds a GoodsListEntity and a list position to a goods item row. Each setter stores its value,
 * sets a bit in mDirtyFlags (0x1 goods, 0x2 position; invalidateAll uses 0x4 for everything) and
 * asks for a rebind. executeBindings() then takes and clears the flags under the lock and rewrites
 * only the views whose mask matches. The goods data feed the image and three text views, while the
 * parity of the position picks the root layout's side margins and paddings, so neighbouring cells
 * get mirrored spacing.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.good.GoodsListEntity;

public class GoodsItemBindingImpl extends GoodsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the specs layout is found by its id, and it goes to index 5 of the bindings array;
        // indices 0 to 4 hold the views found by their tags.
        sViewsWithIds.put(R.id.id_label, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.welvenor.sharemall.widget.EquiRoundImageView imageView;
    @NonNull
    private final com.welvenor.sharemall.widget.StrikeTextView oldPriceText;

    /**
     * Starts as all ones, so hasPendingBindings() is true until the first executeBindings() clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public GoodsItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the image at 1, the title at 2, the price at 3, the old price
        // at 4 and the id-mapped specs layout at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GoodsItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.welvenor.sharemall.widget.SpecsTagFlowLayout) bindings[5]
                , (com.welvenor.sharemall.widget.GoodsTitleSkinTextView) bindings[2]
                , (com.welvenor.sharemall.widget.MoneyUnitTextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each view, so those tags do not stay on
        // the views after setup.
        this.rootLayout.setTag(null);
        this.imageView = (com.welvenor.sharemall.widget.EquiRoundImageView) bindings[1];
        this.imageView.setTag(null);
        this.oldPriceText = (com.welvenor.sharemall.widget.StrikeTextView) bindings[4];
        this.oldPriceText.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both the 0x5 goods mask and the 0x6 position mask, so the next pass
            // rewrites every bound view.
            mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so the caller learns that this layout does not take that
        // variable; a value of the wrong type throws ClassCastException in the cast.
        if (BR.entity == variableId) {
            setGoods((GoodsListEntity) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGoods(@Nullable GoodsListEntity Goods) {
        this.goods = Goods;
        synchronized (this) {
            // ORs rather than assigns, so a pending position change or full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding about the change, and
        // requestRebind schedules the executeBindings() pass that applies it.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the same lock the setters take, so a bit set while
        // this pass runs survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsListEntity goods = this.goods;
        java.lang.String entityImgUrl = null;
        java.lang.Integer position = this.position;
        java.lang.String entityOldPrice = null;
        java.lang.String entityTitle = null;
        java.lang.String entityShowPrice = null;
        boolean positionOdd = false;
        boolean positionEven = false;
        float oddPadding = 0f;
        float oddMargin = 0f;
        float evenPadding = 0f;
        float evenMargin = 0f;

        // Runs when the goods changed (0x1) or on a full rebind (0x4). A null entity leaves all
        // four strings null, so the texts are set to null and loadImage receives a null url.
        if ((dirtyFlags & 0x5L) != 0) {


            if (goods != null) {
                // read entity.imgUrl
                entityImgUrl = goods.getImg_url();
                // read entity.oldPrice
                entityOldPrice = goods.getOld_price();
                // read entity.title
                entityTitle = goods.getTitle();
                // read entity.showPrice
                entityShowPrice = goods.getShowPrice();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // read position % 2 == 1
            positionOdd = (ViewDataBinding.safeUnbox(position) % 2) == 1;
            // read position % 2 == 0
            positionEven = (ViewDataBinding.safeUnbox(position) % 2) == 0;
            if ((dirtyFlags & 0x6L) != 0) {
                if (positionOdd) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (positionEven) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }


            // read position % 2 == 1 ? @dimen/d_15 : @dimen/d_5
            oddPadding = positionOdd ? this.rootLayout.getResources().getDimension(R.dimen.d_15) : this.rootLayout.getResources().getDimension(R.dimen.d_5);
            // read position % 2 == 1 ? @dimen/dp_0 : @dimen/divider_height
            oddMargin = positionOdd ? this.rootLayout.getResources().getDimension(R.dimen.dp_0) : this.rootLayout.getResources().getDimension(R.dimen.divider_height);
            // read position % 2 == 0 ? @dimen/d_15 : @dimen/d_5
            evenPadding = positionEven ? this.rootLayout.getResources().getDimension(R.dimen.d_15) : this.rootLayout.getResources().getDimension(R.dimen.d_5);
            // read position % 2 == 0 ? @dimen/dp_0 : @dimen/divider_height
            evenMargin = positionEven ? this.rootLayout.getResources().getDimension(R.dimen.dp_0) : this.rootLayout.getResources().getDimension(R.dimen.divider_height);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The left side takes the even values and the right side the odd ones. For position 3
            // the row gets a divider_height margin and d_5 padding on the left, and a dp_0 margin
            // and d_15 padding on the right.
            com.welvenor.baselibrary.widget.MarginBindingAdapter.setMarginLeft(this.rootLayout, evenMargin);
            com.welvenor.baselibrary.widget.MarginBindingAdapter.setMarginRight(this.rootLayout, oddMargin);
            ViewBindingAdapter.setPaddingLeft(this.rootLayout, evenPadding);
            ViewBindingAdapter.setPaddingRight(this.rootLayout, oddPadding);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the same 0x5 mask as the reads above, so these views are only touched when
            // their values were just recomputed.
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.imageView, entityImgUrl);
            TextViewBindingAdapter.setText(this.oldPriceText, entityOldPrice);
            TextViewBindingAdapter.setText(this.titleText, entityTitle);
            TextViewBindingAdapter.setText(this.priceText, entityShowPrice);
        }
    }

}
