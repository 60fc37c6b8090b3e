/*
 * Fills a CommendGoodEntity list item. The entity sets the image, title, old price and formatted
 * price, while the item position sets mirrored left and right padding and margins on the root
 * layout. Each setter stores its value, marks a dirty bit and requests a rebind. executeBindings()
 * later takes and clears the bits under the object lock and redraws only the views tied to those
 * bits. Bit 0x1 is the entity, 0x2 the position and 0x4 a full rebind from invalidateAll().
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.PriceUtils;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.good.CommendGoodEntity;

public class CommendGoodItemBindingImpl extends CommendGoodItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // id_label has an id but no binding expression. It takes slot 5, after bound views 0 to 4,
        // and becomes specsTagLayout, which executeBindings() never writes to.
        sViewsWithIds.put(R.id.id_label, 5);
    }
    /**
     * Root layout, whose margins and padding come from the position.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.welvenor.sharemall.widget.EquiRoundImageView mboundView1;
    @NonNull
    private final com.welvenor.sharemall.widget.StrikeTextView mboundView4;

    /**
     * mapBindings walks the inflated root and returns six view slots: the bound views in slots 0
     * to 4 and id_label in slot 5.
     */
    public CommendGoodItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommendGoodItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 2 and 3 go to the public fields of the base class, and slots 0, 1 and 4 are
        // kept in the private fields below.
        super(bindingComponent, root, 0
            , (com.welvenor.sharemall.widget.SpecsTagFlowLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.welvenor.sharemall.widget.MoneyUnitTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the layout used to mark this view for mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welvenor.sharemall.widget.EquiRoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.welvenor.sharemall.widget.StrikeTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        // Attaches this binding to the root so that it can be looked up from the view later.
        setRootTag(root);
        // Marks every view dirty so that the first executeBindings() pass fills all of them.
        invalidateAll();
    }

    /**
     * Sets only the entity bit 0x1, so the next pass rewrites the image and texts but leaves the
     * padding and margins as they are.
     */
    public void setCommendGood(@Nullable CommendGoodEntity CommendGood) {
        this.mCommendGood = CommendGood;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    /**
     * Returns false for any id other than BR.entity and BR.position, and a value of the wrong type
     * fails its cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setCommendGood((CommendGoodEntity) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which only the padding and margin step reads.
     */
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step, so a setter that runs during this pass
        // marks bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so that the whole pass works from one snapshot.
        com.welvenor.sharemall.data.entity.good.CommendGoodEntity gCommendGood = mCommendGood;
        java.lang.Integer position = mPosition;
        java.lang.String entityImgUrl = null;
        java.lang.String entityTitle = null;
        java.lang.String entityPrice = null;
        java.lang.String entityOldPrice = null;
        java.lang.String formattedOldPrice = null;
        java.lang.String sumMoneyText = null;
        int androidDatabindingElDPositionAndl = 0;
        boolean positionIsOdd = false;
        boolean androidDatabindingElDPositionAnd1Equals0 = false;
        float paddingForEven = 0;
        float marginForEven = 0;
        float paddingForOdd = 0;
        float marginForOdd = 0;

        // The mask 0x5 matches the entity bit (0x1) or the full rebind bit (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null entity, all four strings stay null.
                if (gCommendGood != null) {
                    entityImgUrl = gCommendGood.getImg_url();
                    entityTitle = gCommendGood.getTitle();
                    entityPrice = gCommendGood.getPrice();
                    entityOldPrice = gCommendGood.getOld_price();
                }


                double priceValue = ListUtils.parseDouble(entityPrice);
                double oldPriceValue = ListUtils.parseDouble(entityOldPrice);
                java.lang.String formattedPrice = PriceUtils.formatPrice(priceValue);
                formattedOldPrice = PriceUtils.formatPrice(oldPriceValue);
                // The formatted current price is the single argument of
                // sharemall_format_sum_money, while the old price is shown as the bare formatted
                // value.
                sumMoneyText = priceText.getResources().getString(R.string.sharemall_format_sum_money, formattedPrice);
        }
        // The mask 0x6 matches the position bit (0x2) or the full rebind bit (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // safeUnbox turns a null position into 0. For a negative odd position, Java's %
                // gives -1, so neither flag is true and both sides get the d_5 padding and the
                // divider_height margin.
                androidDatabindingElDPositionAndl = (ViewDataBinding.safeUnbox(position)) % (2);
                positionIsOdd = androidDatabindingElDPositionAndl == 1;
                androidDatabindingElDPositionAnd1Equals0 = androidDatabindingElDPositionAndl == 0;
            if((dirtyFlags & 0x6L) != 0) {
                    if(positionIsOdd) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
            }
            if((dirtyFlags & 0x6L) != 0) {
                    if(androidDatabindingElDPositionAnd1Equals0) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
            }

                // even and odd positions get mirrored paddings and margins
                paddingForOdd = positionIsOdd ? mboundView0.getResources().getDimension(R.dimen.d_15) : mboundView0.getResources().getDimension(R.dimen.d_5);
                marginForOdd = positionIsOdd ? mboundView0.getResources().getDimension(R.dimen.dp_0) : mboundView0.getResources().getDimension(R.dimen.divider_height);
                paddingForEven = androidDatabindingElDPositionAnd1Equals0 ? mboundView0.getResources().getDimension(R.dimen.d_15) : mboundView0.getResources().getDimension(R.dimen.d_5);
                marginForEven = androidDatabindingElDPositionAnd1Equals0 ? mboundView0.getResources().getDimension(R.dimen.dp_0) : mboundView0.getResources().getDimension(R.dimen.divider_height);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The left side takes the even-position values and the right side the odd ones.
            // Example: position 3 gives 1, so the right side gets d_15 padding and a dp_0 margin
            // while the left side gets d_5 and divider_height. Position 4 gives 0 and swaps the
            // two sides.
            com.welvenor.baselibrary.widget.MarginBindingAdapter.setMarginLeft(this.mboundView0, marginForEven);
            com.welvenor.baselibrary.widget.MarginBindingAdapter.setMarginRight(this.mboundView0, marginForOdd);
            ViewBindingAdapter.setPaddingLeft(this.mboundView0, paddingForEven);
            ViewBindingAdapter.setPaddingRight(this.mboundView0, paddingForOdd);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // loadImage receives the URL even when it is null.
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.mboundView1, entityImgUrl);
            // The old-price view gets the bare formatted value, while priceText gets the
            // resource-wrapped text.
            TextViewBindingAdapter.setText(this.mboundView4, formattedOldPrice);
            TextViewBindingAdapter.setText(this.titleText, entityTitle);
            TextViewBindingAdapter.setText(this.priceText, sumMoneyText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x4, which both masks in executeBindings() include, so the first pass sets
            // every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including the all-ones starting value that the
     * constructor's invalidateAll() replaces.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
