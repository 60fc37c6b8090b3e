/*
 * Binds a PrizeListEntity and a click listener to a prize item layout of five views. Each setter
 * stores its value in the base class field, sets its own dirty bit (entity 0x1, listener 0x4) and
 * requests a rebind, while invalidateAll sets 0x8. executeBindings clears the bits under lock. It
 * refreshes the image and three texts when the entity or invalidate bit is set, and reattaches the
 * listener to the level text when the listener or invalidate bit is set.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.vip.PrizeListEntity;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

public class PrizeListItemBinding extends PrizeListItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final RelativeLayout container;

    private long dirtyFlags = -1;

    public PrizeListItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 container, 1 image, 2 title, 3 price, 4 level text. There are no includes
        // and no views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private PrizeListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundImageView) bindings[1]
                , (TextView) bindings[2]
                , (MoneyUnitTextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.price.setTag(null);
        this.levelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setPrize(@Nullable PrizeListEntity prize) {
        this.mPrize = prize;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    /**
     * Routes generic variable ids to the typed setters for entity, hide and clickListener. Any
     * other id returns false so the caller knows it was not handled, and a value of the wrong type
     * fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setPrize((PrizeListEntity) variable);
        }
        else if (BR.hide == variableId) {
            setHideEmpty((Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value; it sets no dirty bit and requests no rebind.
     */
    public void setHideEmpty(@Nullable Boolean hideEmpty) {
        this.mHideEmpty = hideEmpty;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PrizeListEntity prizeEntity = this.mPrize;
        String prizeEntityImgUrl = null;
        String prizePrizeEntityTitle = null;
        String prizeEntityStringLevel = null;
        View.OnClickListener clickListener = this.mClickListener;
        String prizeEntityShowPrice = null;

        // Mask 0x9 is the entity bit plus the invalidate bit. Example: after setPrize alone the
        // flags are 0x1, so 0x1 & 0x9 = 0x1 and the four views are refreshed, while 0x1 & 0xc = 0
        // leaves the listener untouched.
        if ((dirtyFlags & 0x9l) != 0) {



                if (prizeEntity != null) {
                    // read prize.imgUrl
                    prizeEntityImgUrl = prizeEntity.getImg_url();
                    // read prize.title
                    prizePrizeEntityTitle = prizeEntity.getTitle();
                    // read prize.stringLevel
                    prizeEntityStringLevel = prizeEntity.getStringLevel();
                    // read prize.showPrice
                    prizeEntityShowPrice = prizeEntity.getShowPrice();
                }


        }

        if ((dirtyFlags & 0x9l) != 0) {

            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.image, prizeEntityImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, prizePrizeEntityTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, prizeEntityShowPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, prizeEntityStringLevel);
        }
        // Mask 0xc is the listener bit plus the invalidate bit. A null listener is set as well,
        // which removes any earlier listener from the level text.
        if ((dirtyFlags & 0xcl) != 0) {

            this.levelText.setOnClickListener(clickListener);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are replaced with the invalidate bit rather than ORed. Since that bit is
            // in both masks, the next pass rewrites every bound view.
            dirtyFlags = 0x8l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
