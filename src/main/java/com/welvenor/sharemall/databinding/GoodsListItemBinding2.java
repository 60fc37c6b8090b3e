/*
 * Binds one goods list entry to its row. An entity fills the image, title, price and old-price
 * views, and a list position sets the row's left, right and top margins. Setters and invalidateAll
 * record dirty bits in mDirtyFlags under the object lock and ask for a rebind. executeBindings
 * later takes and clears those bits and touches only the views whose inputs changed. The
 * constructor forces the first full pass.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.BR;

public class GoodsListItemBinding2 extends GoodsListBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.id_label has no bound expression but still needs a slot. mapBindings puts it at
        // index 5, which the constructor hands to the base as the SpecsTagFlowLayout.
        sViewsWithIds.put(R.id.id_label, 5);
    }

    /**
     * Bit 0x1 marks the entity, 0x2 the position and 0x4 a full rebind. Every bit starts set until
     * the constructor's invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.welvenor.sharemall.widget.EquiRoundImageView imageView;
    @NonNull
    private final com.welvenor.sharemall.widget.StrikeTextView oldPriceView;

    public GoodsListItemBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots, with index 0 holding the root, and the private constructor
        // casts them into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GoodsListItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.welvenor.sharemall.widget.SpecsTagFlowLayout) bindings[5]
                , (com.welvenor.sharemall.widget.GoodsTitleSkinTextView) bindings[2]
                , (com.welvenor.sharemall.widget.MoneyUnitTextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is set to null after mapping; setRootTag then ties this binding to
        // the root view.
        this.rootLayout.setTag(null);
        this.imageView = (com.welvenor.sharemall.widget.EquiRoundImageView) bindings[1];
        this.imageView.setTag(null);
        this.oldPriceView = (com.welvenor.sharemall.widget.StrikeTextView) bindings[4];
        this.oldPriceView.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        // Setting 0x4 here makes the first executeBindings run both the entity and the position
        // branch even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x4 already falls inside both masks (0x5 and
            // 0x6) that executeBindings tests.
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
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails the cast with ClassCastException.
        if (BR.entity == variableId) {
            setItem((com.welvenor.sharemall.data.entity.good.GoodsListEntity) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.welvenor.sharemall.data.entity.good.GoodsListEntity Item) {
        this.item = Item;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses to take and clear the flags,
            // so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied, then cleared, and the pass works only from the local copy. A
            // setter that runs after this point leaves a fresh bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvenor.sharemall.data.entity.good.GoodsListEntity item = this.item;
        java.lang.Integer position = this.position;

        java.lang.String imageViewImgUrlString = null;
        java.lang.String oldPriceViewMGetOldPrice = null;
        java.lang.String entityTitle = null;
        java.lang.String priceViewShowPrice = null;
        boolean positionLessThan2 = false;
        boolean positionMod2Equals1 = false;
        boolean positionMod2Equals0Positi = false;
        float rootLayoutResourcesDimen6LongP = 0f;
        float rootLayoutResourcesDimen6LongP2 = 0f;
        int positionMod2 = 0;
        float rootLayoutResourcesDimen6LongP3 = 0f;


        // Mask 0x5 covers the entity bit and the full-rebind bit. With a null entity all four
        // strings stay null, and the views are then given null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (item != null) {
                // read entity.img_url
                imageViewImgUrlString = item.getImg_url();
                // read entity.old_price
                oldPriceViewMGetOldPrice = item.getOld_price();
                // read entity.title
                entityTitle = item.getTitle();
                // read entity.showPrice
                priceViewShowPrice = item.getShowPrice();
            }
        }
        // A null position unboxes to 0. Java's % keeps the sign, so a negative position gives
        // neither 0 nor 1. For -1, both side margins fall back to d_5, and the top margin is d_12
        // because -1 < 2.
        if ((dirtyFlags & 0x6L) != 0) {


            // read position, a null position counts as 0
            int positionValue = safeUnbox(position);
            // read position < 2
            positionLessThan2 = (positionValue) < (2);
            // read position % 2
            positionMod2 = positionValue % 2;
            // read position % 2 == 1
            positionMod2Equals1 = (positionMod2) == (1);
            // read position % 2 == 0
            positionMod2Equals0Positi = (positionMod2) == (0);
            if ((dirtyFlags & 0x6L) != 0) {
                if (positionLessThan2) {
                    // These higher bits go into the local copy only. mDirtyFlags was already
                    // cleared, so they do not carry into the next pass.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (positionMod2Equals1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (positionMod2Equals0Positi) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // Top margin: positions 0 and 1 get d_12, and every later row gets dp_0.
            if (positionLessThan2) {
                // read rootLayout.getResources().getDimension(R.dimen.d_12)
                rootLayoutResourcesDimen6LongP2 = this.rootLayout.getResources().getDimension(R.dimen.d_12);
            } else {
                // read rootLayout.getResources().getDimension(R.dimen.dp_0)
                rootLayoutResourcesDimen6LongP2 = this.rootLayout.getResources().getDimension(R.dimen.dp_0);
            }


            // Right margin: odd positions get d_12 and the rest get d_5.
            if (positionMod2Equals1) {
                // read rootLayout.getResources().getDimension(R.dimen.d_12)
                rootLayoutResourcesDimen6LongP = this.rootLayout.getResources().getDimension(R.dimen.d_12);
            } else {
                // read rootLayout.getResources().getDimension(R.dimen.d_5)
                rootLayoutResourcesDimen6LongP = this.rootLayout.getResources().getDimension(R.dimen.d_5);
            }


            // Left margin: even positions get d_12 and the rest get d_5. For position 2 that gives
            // left d_12, right d_5 and top dp_0.
            if (positionMod2Equals0Positi) {
                // read rootLayout.getResources().getDimension(R.dimen.d_12)
                rootLayoutResourcesDimen6LongP3 = this.rootLayout.getResources().getDimension(R.dimen.d_12);
            } else {
                // read rootLayout.getResources().getDimension(R.dimen.d_5)
                rootLayoutResourcesDimen6LongP3 = this.rootLayout.getResources().getDimension(R.dimen.d_5);
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Margins are applied only when the position or a full rebind is pending, so a new
            // entity on its own leaves the layout untouched.
            com.welvenor.baselibrary.widget.MarginBindingAdapter.setMarginLeft(this.rootLayout, rootLayoutResourcesDimen6LongP3);
            com.welvenor.baselibrary.widget.MarginBindingAdapter.setMarginRight(this.rootLayout, rootLayoutResourcesDimen6LongP);
            com.welvenor.baselibrary.widget.MarginBindingAdapter.setMarginTop(this.rootLayout, rootLayoutResourcesDimen6LongP2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.imageView, imageViewImgUrlString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.oldPriceView, oldPriceViewMGetOldPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, entityTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceViewShowPrice);
        }
    }
}
