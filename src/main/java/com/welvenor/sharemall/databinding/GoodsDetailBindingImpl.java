/*
 * Fills a goods-detail row from a GoodsDetailedEntity. setGoodsDetailedEntity or setVariable
 * stores the entity, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the bits, reads each entity getter once, and derives the
 * title, the quantity text and two visibilities. It then writes them to the image, title, price,
 * value-names, quantity, limit and strike-price views in one block. Bits 0x4 through 0x80 record
 * which side of each conditional was taken, and two of them gate the string-resource lookups.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.widget.GoodsTitleSkinTextView;
import com.welvenor.sharemall.widget.StrikeTextView;

public class GoodsDetailBindingImpl extends GoodsDetailBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rl_good_detail and rl_price are looked up by id only, at indexes 8 and 9, and receive no
        // bound values.
        sViewsWithIds.put(R.id.rl_good_detail, 8);
        sViewsWithIds.put(R.id.rl_price, 9);
    }
    // views
    @NonNull
    private final RoundImageView ivGoodsImage;
    @NonNull
    private final StrikeTextView tvStrikePrice;

    public GoodsDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the root, 1 to 7 are the bound views, and 8 and 9 are the id-only
        // containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GoodsDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indexes follow the layout, not the parameter order; for example, index 7 becomes
        // tvNum and index 4 becomes tvPrice. The base constructor matches them by position.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (GoodsTitleSkinTextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.mLayoutRoot.setTag(null);
        // The image and strike-price views are bound but not exposed by the base class, so they
        // are kept here as private fields.
        this.ivGoodsImage = (RoundImageView) bindings[1];
        this.ivGoodsImage.setTag(null);
        this.tvStrikePrice = (StrikeTextView) bindings[5];
        this.tvStrikePrice.setTag(null);
        this.tvNum.setTag(null);
        this.tvLimit.setTag(null);
        this.tvGoodsTitle.setTag(null);
        this.tvQuantity.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2, so the first pass binds every view even before an entity is set.
        invalidateAll();
    }

    @Override
    public void setGoodsDetailedEntity(@Nullable GoodsDetailedEntity GoodsDetailed) {
        this.mGoodsDetailed = GoodsDetailed;
        synchronized(this) {
            // executeBindings tests 0x3, so this entity bit and the invalidate bit 0x2 both
            // trigger a full reread of the entity.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with BR.entity, the same id setVariable matches, so the layout variable and
        // this setter stay linked.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setGoodsDetailedEntity((GoodsDetailedEntity) variable);
        }
        else {
            variableSet = false;
        }
            // false means the id is not a variable of this layout.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a setter while views are being
            // updated stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one entity even if the setter runs
        // meanwhile.
        com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity GoodsDetailedEntity = mGoodsDetailed;
        java.lang.String groupLabelEntityTitle = null;
        java.lang.String imgUrl = null;
        java.lang.String groupLabel = null;
        java.lang.String num = null;
        java.lang.String tvQuantityAndroidStringSharemallFormatXNumListutilsGetNumEntityNumEntityNumReal = null;
        boolean listutilsIsEmptyEntityNum = false;
        java.lang.String showPrice = null;
        java.lang.String entityValue_names = null;
        int tvStrikePriceViewGONEViewVISIBLE = 0;
        boolean entityIsSecKill = false;
        java.lang.String showOldPrice = null;
        int tvLimitViewGONEViewVISIBLE = 0;
        java.lang.String groupLabelEntityTitleTvGoodsTitleAndroidStringValueOf = null;
        java.lang.String tvQuantityAndroidStringSharemallX1 = null;
        java.lang.String listutilsGetNumEntityNumEntityNumReal = null;
        // Every derived value starts as null, false or 0, and those defaults are what gets bound
        // when the entity is null.
        java.lang.String listutilsIsEmptyEntityNumTvQuantityAndroidStringSharemallX1TvQuantityAndroidStringSharemallFormatXNumListutilsGetNumEntityNumEntityNumReal = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entity every getter is skipped. The title becomes "" and
                // entityIsSecKill stays false, so tvLimit ends up GONE.
                if (GoodsDetailedEntity != null) {
                    // read entity.img_url
                    imgUrl = GoodsDetailedEntity.getImg_url();
                    // read entity.groupLabel
                    groupLabel = GoodsDetailedEntity.getGroupLabel();
                    // read entity.showPrice
                    showPrice = GoodsDetailedEntity.getShowPrice();
                    // read entity.isSecKill
                    entityIsSecKill = GoodsDetailedEntity.isSecKill();
                    // read entity.title
                    groupLabelEntityTitle = GoodsDetailedEntity.getTitle();
                    // read entity.num
                    num = GoodsDetailedEntity.getNum();
                    // read entity.showOldPrice
                    showOldPrice = GoodsDetailedEntity.getShowOldPrice();
                    // read entity.value_names
                    entityValue_names = GoodsDetailedEntity.getValue_names();
                }

                // read (groupLabel) + (entity.title)
                groupLabelEntityTitleTvGoodsTitleAndroidStringValueOf = (groupLabel == null ? "" : groupLabel) + (groupLabelEntityTitle == null ? "" : groupLabelEntityTitle);
                // read ListUtils.isEmpty(entity.num)
                listutilsIsEmptyEntityNum = ListUtils.isEmpty((java.lang.CharSequence)num);
            // Records which side of the isSecKill choice applies: 0x8 for true and 0x4 for false.
            if((dirtyFlags & 0x3L) != 0) {
                if(entityIsSecKill) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read (entity.isSecKill) ? (0) : (8)
                tvLimitViewGONEViewVISIBLE = (entityIsSecKill) ? (0) : (8);
                // read (listutilsIsEmptyEntityNum) ? (0) : (8)
                tvStrikePriceViewGONEViewVISIBLE = (listutilsIsEmptyEntityNum) ? (0) : (8);
            // The 0 and 8 above are View.VISIBLE and View.GONE. tvLimit shows only for a seckill
            // item, and tvStrikePrice only when ListUtils.isEmpty(num) is true. An empty num then
            // sets 0x20 and 0x80, otherwise 0x10 and 0x40, so only the quantity string actually
            // needed is loaded below.
            if((dirtyFlags & 0x3L) != 0) {
                if(listutilsIsEmptyEntityNum) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Runs only for a non-empty num. It formats num with ListUtils.formatNum and passes the
        // result as the argument of sharemall_format_x_num.
        if ((dirtyFlags & 0x40L) != 0) {

                // read ListUtils.formatNum(entity.num)
                listutilsGetNumEntityNumEntityNumReal = ListUtils.formatNum(num);
                // read @string/sharemall_format_x_num
                tvQuantityAndroidStringSharemallFormatXNumListutilsGetNumEntityNumEntityNumReal = tvQuantity.getResources().getString(R.string.sharemall_format_x_num, listutilsGetNumEntityNumEntityNumReal);
        }
        // Runs only when num is empty, and loads sharemall_x1, which takes no format argument.
        if ((dirtyFlags & 0x20L) != 0) {

                // read @string/sharemall_x1
                tvQuantityAndroidStringSharemallX1 = tvQuantity.getResources().getString(R.string.sharemall_x1);
        }
        // Picks whichever of the two quantity strings was loaded; the other one stays null and is
        // not bound.
        if ((dirtyFlags & 0x3L) != 0) {

                // read ListUtils.isEmpty(entity.num) ? @string/sharemall_x1 : @string/sharemall_format_x_num
                listutilsIsEmptyEntityNumTvQuantityAndroidStringSharemallX1TvQuantityAndroidStringSharemallFormatXNumListutilsGetNumEntityNumEntityNumReal = listutilsIsEmptyEntityNum ? tvQuantityAndroidStringSharemallX1 : tvQuantityAndroidStringSharemallFormatXNumListutilsGetNumEntityNumEntityNumReal;
        }
        // All seven views are rewritten together whenever the entity or invalidate bit is set.
        // There is no per-field change tracking.
        if ((dirtyFlags & 0x3L) != 0) {

            // Goes through the base library's loadImage adapter. The URL is null when no entity is
            // set.
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.ivGoodsImage, imgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsTitle, groupLabelEntityTitleTvGoodsTitleAndroidStringValueOf);
            this.tvLimit.setVisibility(tvLimitViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, showPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, entityValue_names);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuantity, listutilsIsEmptyEntityNumTvQuantityAndroidStringSharemallX1TvQuantityAndroidStringSharemallFormatXNumListutilsGetNumEntityNumEntityNumReal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStrikePrice, showOldPrice);
            this.tvStrikePrice.setVisibility(tvStrikePriceViewGONEViewVISIBLE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending entity bit, which loses nothing because 0x2 alone reruns
                // every block.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is set, including the all-ones starting value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
        flag 2 (0x4L): entity.isSecKill ? View.VISIBLE : View.GONE
        flag 3 (0x8L): entity.isSecKill ? View.VISIBLE : View.GONE
        flag 4 (0x10L): ListUtils.isEmpty(entity.num) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): ListUtils.isEmpty(entity.num) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): ListUtils.isEmpty(entity.num) ? @string/sharemall_x1 : @string/sharemall_format_x_num
        flag 7 (0x80L): ListUtils.isEmpty(entity.num) ? @string/sharemall_x1 : @string/sharemall_format_x_num
    flag mapping end*/
}
