/*
 * Binds a VIP gift entity and a selection flag to a gift card. setGift raises bit 0x1,
 * setSelectedFlag stores the flag in checkedFlag and raises 0x4, and invalidateAll raises 0x8.
 * executeBindings handles the two inputs independently: the gift block fills the image and five
 * texts, while the flag block switches the coupon visibility, the buy button text and the price
 * label, so changing one input does not redo the other's views.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.NumberUtils;
import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.vip.VIPGiftEntity;

public class VipGiftBinding extends AbstractVipGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tvCoupon;
    @NonNull
    private final TextView tvBuy;

    // 利用脏标识变量 实现局部更新界面
    private long mDirtyFlags = -1;

    public VipGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are found by tag, since there is no id map; slots 3 and 8 become the private
        // coupon and buy text views, and the rest go to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private VipGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
        );
        // 初始化属性信息
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCoupon = (TextView) bindings[3];
        this.tvCoupon.setTag(null);
        this.tvBuy = (TextView) bindings[8];
        this.tvBuy.setTag(null);
        this.originalPriceText.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.pointsText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-invalidate bit, included in both masks 0x9 and 0xc, so the first pass binds
            // everything.
            mDirtyFlags = 0x8L;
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
        if (BR.entity == variableId) {
            setGift((VIPGiftEntity) variable);
        } else if (BR.checked == variableId) {
            // The Boolean cast accepts null; a value of another type throws ClassCastException.
            setChecked((Boolean) variable);
        } else if (BR.selectedFlag == variableId) {
            setSelectedFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGift(@Nullable VIPGiftEntity gift) {
        this.gift = gift;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 更新项对应的 数据项信息
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public void setSelectedFlag(@Nullable Boolean selectedFlag) {
        // Stored in checkedFlag, the field executeBindings reads for the flag block.
        this.checkedFlag = selectedFlag;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 更新项对应的 数据项信息
        notifyPropertyChanged(BR.selectedFlag);
        super.requestRebind();
    }

    public void setChecked(@Nullable Boolean selectedFlag) {
        this.selectedFlag = selectedFlag;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock; a setter called during binding raises a new bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        VIPGiftEntity gift = this.gift;
        // Both inputs are read once into locals, so the whole pass sees one consistent pair.
        Boolean checkedFlag = this.checkedFlag;
        // 声明局部变量
        int anIntOpe = 0;
        String strCheckFlag = null;
        String buyStr = null;
        boolean aBoolean = false;
        String titleStr = null;
        String imgUrlStr = null;
        String remarkStr = null;
        String couponStr = null;
        String priceStr = null;
        String countStr = null;
        String priceNewStr = null;

        // 0x9 is the gift bit plus full invalidation.
        if ((dirtyFlags & 0x9L) != 0) {
            if (gift != null) {
                imgUrlStr = gift.getImg_url();
                titleStr = gift.getTitle();
                remarkStr = gift.getRemark();
                priceStr = gift.getPrice();
                couponStr = gift.getCoupon();
                countStr = gift.transferDealNum();
            }
            // The price string is parsed to a double and reformatted by NumberUtils before it is
            // placed in the goods price format.
            double price = ListUtils.parseDouble(priceStr);
                priceNewStr = NumberUtils.format(price);

                // These three formats run even when gift is null, so the formatted texts are still
                // produced, with the null values as format arguments.
                couponStr = tvCoupon.getResources().getString(R.string.sharemall_format_coupon,couponStr);
                priceStr = nameText.getResources().getString(R.string.sharemall_format_goods_price,priceNewStr);
                countStr = titleText.getResources().getString(R.string.sharemall_format_sales_volume2,countStr);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null flag into false, so an unset flag selects the unchecked
            // branch.
            aBoolean = ViewDataBinding.safeUnbox(checkedFlag);
            if ((dirtyFlags & 0xcL) != 0) {
                if (aBoolean) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }

            // Checked shows the coupon text (0, View.VISIBLE); unchecked removes it with 8,
            // View.GONE.
            if (aBoolean) {
                anIntOpe = 0;
            } else {
                anIntOpe = 8;
            }
            // The price label reads sharemall_new_people_price when checked and
            // sharemall_vip_price otherwise.
            if (aBoolean) {
                strCheckFlag = originalPriceText.getResources()
                                .getString(R.string.sharemall_new_people_price);
            } else {
                strCheckFlag = originalPriceText.getResources()
                        .getString(R.string.sharemall_vip_price);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (aBoolean) {
                buyStr = tvBuy.getResources().getString(R.string.sharemall_buy);
            } else {
                buyStr = tvBuy.getResources().getString(R.string.sharemall_buy_now);
            }
        }
        // 处理数据的绑定
        if ((0x9L & dirtyFlags) != 0) {
            ImageBindingAdapter.loadImage(this.imageView, imgUrlStr);
            TextViewBindingAdapter.setText(tvCoupon, couponStr);
            TextViewBindingAdapter.setText(nameText, priceStr);
            TextViewBindingAdapter.setText(countText, titleStr);
            TextViewBindingAdapter.setText(pointsText, remarkStr);
            TextViewBindingAdapter.setText(this.titleText,countStr);
        }
        // Example: setSelectedFlag(true) alone leaves flags at 0x4, so only this block runs,
        // showing the coupon, setting the sharemall_buy text and the new-people price label, while
        // the gift texts keep their previous values.
        if ((dirtyFlags & 0xcL) != 0) {
            tvCoupon.setVisibility(anIntOpe);
            TextViewBindingAdapter.setText(tvBuy, buyStr);
            TextViewBindingAdapter.setText(originalPriceText, strCheckFlag);
        }
    }

}
