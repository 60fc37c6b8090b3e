/*
 * Binds the profile page: a user entity drives the avatar, nickname, role entry and pay-password
 * tip, an integral entity drives the coin and coupon texts, an order-count entity drives five
 * badge counts, and one click listener is attached to twenty views. Each setter stores its value,
 * sets its own dirty bit under the instance lock and requests a rebind. executeBindings snapshots
 * and clears the bits, computes values per dirty group, then writes only to the views of those
 * groups. Bits: 1 user, 2 listener, 4 integral, 8 order count, 16 full invalidation.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.OrderCountEntity;
import com.welvenor.sharemall.data.entity.user.MineIntegralNumEntity;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;

public class MineFragmentBinding extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the four views with no bound values are looked up by id, at indices 29 to 32; they
        // reach the parent but their tags are not cleared below. The array has 33 slots, index 0
        // being the root ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 29);
        sViewsWithIds.put(R.id.iv_vip, 30);
        sViewsWithIds.put(R.id.tv_vip_level, 31);
        sViewsWithIds.put(R.id.tv_growing_point, 32);
    }

    @NonNull
    private final ScrollView scrollView;
    private long mDirtyFlags;

    public MineFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private MineFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not index order, so each index must
        // match the parameter it fills; many TextView parameters share a type and a swap would
        // still compile.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[29], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[30], (LinearLayout) bindings[22], (LinearLayout) bindings[19], (LinearLayout) bindings[8], (LinearLayout) bindings[24], (RelativeLayout) bindings[6], (TextView) bindings[26], (TextView) bindings[23], (TextView) bindings[21], (TextView) bindings[28], (TextView) bindings[20], (TextView) bindings[32], (TextView) bindings[4], (TextView) bindings[25], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[27], (FrameLayout) bindings[7], (TextView) bindings[5], (TextView) bindings[31], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[11], (TextView) bindings[12]);
        this.mDirtyFlags = -1;
        this.ivAvatar.setTag(null);
        this.ivTopStart.setTag(null);
        this.ivTopEnd.setTag(null);
        this.llCouponCard.setTag(null);
        this.llCoupon.setTag(null);
        this.llOrderEntry.setTag(null);
        this.llCoin.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rlHeaderEntry.setTag(null);
        this.tvMenuTop.setTag(null);
        this.tvCouponCard.setTag(null);
        this.tvRoleEntry.setTag(null);
        this.tvMenuBottom.setTag(null);
        this.tvCoupon.setTag(null);
        this.tvNickname.setTag(null);
        this.tvCoin.setTag(null);
        this.tvRefund.setTag(null);
        this.tvRefundNum.setTag(null);
        this.tvMenuMiddle.setTag(null);
        this.flPayPasswordTip.setTag(null);
        this.tvHeaderAction.setTag(null);
        this.tvAssess.setTag(null);
        this.tvAssessNum.setTag(null);
        this.tvObligation.setTag(null);
        this.tvObligationNum.setTag(null);
        this.tvGetgoods.setTag(null);
        this.tvGetgoodsNum.setTag(null);
        this.tvSendgoods.setTag(null);
        this.tvSendgoodsNum.setTag(null);
        setRootTag(root);
        // Replaces the -1 with bit 16 so the first pass refreshes every group.
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 2 is read back in executeBindings under mask 18.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setOrderCount(@Nullable OrderCountEntity orderCount) {
        this.mOrderCount = orderCount;
        synchronized(this) {
            // Bit 8 is read back under mask 24, together with the full-invalidation bit.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.orderCount);
        super.requestRebind();
    }

    @Override
    public void setIntegralNum(@Nullable MineIntegralNumEntity integralNum) {
        this.mIntegralNum = integralNum;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.integralNum);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable ShareMallUserInfoEntity userInfo) {
        // The user entity is exposed under the variable id BR.entity, so that is the property
        // notified.
        this.mUserInfo = userInfo;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by variable id; unknown ids return false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.entity == variableId) {
            this.setUserInfo((ShareMallUserInfoEntity) variable);
        } else if (BR.clickListener == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else if (BR.integralNum == variableId) {
            this.setIntegralNum((MineIntegralNumEntity) variable);
        } else {
            if (BR.orderCount != variableId) {
                return false;
            }
            this.setOrderCount((OrderCountEntity) variable);
        }

        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Fields are read after the bits are cleared, so a setter that runs now sets its bit again
        // and causes another pass rather than being lost.
        ShareMallUserInfoEntity entity = this.mUserInfo;
        View.OnClickListener clickListener = this.mClickListener;
        MineIntegralNumEntity integralNum = this.mIntegralNum;
        OrderCountEntity orderCount = this.mOrderCount;
        String entityNickname = null;
        String entityHead_url = null;
        int entityRole = 0;
        boolean entityRoleCompareRole0 = false;
        int entityIs_hand = 0;
        boolean entityIs_handCompareIs_hand1 = false;
        int entityRoleVisibility = 0;
        int entityIs_set_paypassword = 0;
        boolean entityIs_set_paypasswordCompare0 = false;
        int entityIs_set_paypasswordCompare0XVisibility = 0;
        int integralNumCoin = 0;
        String integralNumCoinText = null;
        String integralNumCouponText = null;
        String integralNumCouponCardText = null;
        int integralNumCoupon = 0;
        String orderCountSendgoods_num = null;
        int orderCountSendgoods_numIsEmptyView8View0 = 0;
        String orderCountObligation_num = null;
        int orderCountObligation_numIsEmptyViewVVisibility = 0;
        String orderCountRefund_num = null;
        int orderCountRefund_numIsEmptyViewVVisibility = 0;
        String orderCountAssess_num = null;
        int orderCountAssess_numIsEmptyViewVVisibility = 0;
        String orderCountGetgoods_num = null;
        int orderCountGetgoods_numIsEmptyViewVVisibility = 0;
        boolean orderCountSendgoods_numIsEmpty = false;
        boolean orderCountObligation_numIsEmpty = false;
        boolean orderCountRefund_numIsEmpty = false;
        boolean orderCountAssess_numIsEmpty = false;
        boolean orderCountGetgoods_numIsEmpty = false;
        // Mask 17 is the user bit or full invalidation. A null entity leaves nickname and head URL
        // null and role and is_hand 0, which hides both the role entry and the pay-password tip.
        if ((dirtyFlags & 17L) != 0L) {
            if (entity != null) {
                entityNickname = entity.getNickname();
                entityHead_url = entity.getHead_url();
                entityRole = entity.getRole();
                entityIs_hand = entity.getIs_hand();
            }
            entityRoleCompareRole0 = entityRole == 0;
            entityIs_handCompareIs_hand1 = entityIs_hand == 1;
            if ((dirtyFlags & 17L) != 0L) {
                // Bit pairs 1024/512 and 256/128 record which branch each comparison took; bit
                // 256, meaning is_hand is 1, gates the pay-password read further down.
                if (entityRoleCompareRole0) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            if ((dirtyFlags & 17L) != 0L) {
                if (entityIs_handCompareIs_hand1) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            // Role 0 hides the role entry; any other role, for example 2, shows it.
            entityRoleVisibility = entityRoleCompareRole0 ? View.GONE : View.VISIBLE;
        }

        // Mask 20 is the integral bit or full invalidation. A null entity gives 0 coins and 0
        // coupons, which are still formatted and shown.
        if ((dirtyFlags & 20L) != 0L) {
            if (integralNum != null) {
                integralNumCoin = integralNum.getCoin();
                integralNumCoupon = integralNum.getCoupon();
            }

            // Each count is the single argument to the format_string resource, resolved through
            // each TextView's own resources; the coupon count feeds both the coupon and the
            // coupon-card text.
            integralNumCoinText = this.tvCoin.getResources().getString(R.string.format_string, new Object[] {integralNumCoin});
            integralNumCouponText = this.tvCoupon.getResources().getString(R.string.format_string, new Object[] {integralNumCoupon});
            integralNumCouponCardText = this.tvCouponCard.getResources().getString(R.string.format_string, new Object[] {integralNumCoupon});
        }

        // Mask 24 is the order-count bit or full invalidation; a null entity leaves all five
        // counts null.
        if ((dirtyFlags & 24L) != 0L) {
            if (orderCount != null) {
                orderCountSendgoods_num = orderCount.getSendgoods_num();
                orderCountObligation_num = orderCount.getObligation_num();
                orderCountRefund_num = orderCount.getRefund_num();
                orderCountAssess_num = orderCount.getAssess_num();
                orderCountGetgoods_num = orderCount.getGetgoods_num();
            }

            // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
            // matching badge.
            orderCountSendgoods_numIsEmpty = TextUtils.isEmpty(orderCountSendgoods_num);
            orderCountObligation_numIsEmpty = TextUtils.isEmpty(orderCountObligation_num);
            orderCountRefund_numIsEmpty = TextUtils.isEmpty(orderCountRefund_num);
            orderCountAssess_numIsEmpty = TextUtils.isEmpty(orderCountAssess_num);
            orderCountGetgoods_numIsEmpty = TextUtils.isEmpty(orderCountGetgoods_num);
            if ((dirtyFlags & 24L) != 0L) {
                // Each bit pair records whether one count was empty: 1048576/524288 send,
                // 65536/32768 obligation, 262144/131072 refund, 64/32 assess, 16384/8192
                // get-goods.
                if (orderCountSendgoods_numIsEmpty) {
                    dirtyFlags |= 1048576L;
                } else {
                    dirtyFlags |= 524288L;
                }
            }

            if ((dirtyFlags & 24L) != 0L) {
                if (orderCountObligation_numIsEmpty) {
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }

            if ((dirtyFlags & 24L) != 0L) {
                if (orderCountRefund_numIsEmpty) {
                    dirtyFlags |= 262144L;
                } else {
                    dirtyFlags |= 131072L;
                }
            }

            if ((dirtyFlags & 24L) != 0L) {
                if (orderCountAssess_numIsEmpty) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if ((dirtyFlags & 24L) != 0L) {
                if (orderCountGetgoods_numIsEmpty) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }

            // Example: a send count of "3" gives VISIBLE and the badge shows 3; null or an empty
            // string gives GONE.
            orderCountSendgoods_numIsEmptyView8View0 = orderCountSendgoods_numIsEmpty ? View.GONE : View.VISIBLE;
            orderCountObligation_numIsEmptyViewVVisibility = orderCountObligation_numIsEmpty ? View.GONE : View.VISIBLE;
            orderCountRefund_numIsEmptyViewVVisibility = orderCountRefund_numIsEmpty ? View.GONE : View.VISIBLE;
            orderCountAssess_numIsEmptyViewVVisibility = orderCountAssess_numIsEmpty ? View.GONE : View.VISIBLE;
            orderCountGetgoods_numIsEmptyViewVVisibility = orderCountGetgoods_numIsEmpty ? View.GONE : View.VISIBLE;
        }

        // Runs only when bit 256 was set in the user block above, which happens only when is_hand
        // is 1; otherwise the password comparison stays false. It must follow that block and
        // precede the next one, which reads its result.
        if ((dirtyFlags & 256L) != 0L) {
            entityIs_set_paypassword = entity != null ? entity.getIs_set_paypassword() : 0;
            entityIs_set_paypasswordCompare0 = (entityIs_set_paypassword == 0);
        }

        if ((dirtyFlags & 17L) != 0L) {
            // the pay password tip is shown only to hand users without a pay password
            boolean entityIs_handCompareIs_hand1Entity1CompareTrue = false;
            if (entityIs_handCompareIs_hand1) {
                entityIs_handCompareIs_hand1Entity1CompareTrue = entityIs_set_paypasswordCompare0;
            }

            if ((dirtyFlags & 17L) != 0L) {
                if (entityIs_handCompareIs_hand1Entity1CompareTrue) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }

            // Example: is_hand 1 with is_set_paypassword 0 gives VISIBLE; is_hand 0, or any
            // nonzero is_set_paypassword, gives GONE.
            entityIs_set_paypasswordCompare0XVisibility = entityIs_handCompareIs_hand1Entity1CompareTrue ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 17L) != 0L) {
            // The head URL is null here whenever the entity is null; it is passed to
            // ImageBindingAdapter.loadHeadImage as it stands.
            ImageBindingAdapter.loadHeadImage(this.ivAvatar, entityHead_url);
            this.tvRoleEntry.setVisibility(entityRoleVisibility);
            TextViewBindingAdapter.setText(this.tvNickname, entityNickname);
            this.flPayPasswordTip.setVisibility(entityIs_set_paypasswordCompare0XVisibility);
        }

        // Mask 18 is the listener bit or full invalidation. The same listener, possibly null, goes
        // to all twenty views, so one handler serves every clickable part of the page.
        if ((dirtyFlags & 18L) != 0L) {
            this.ivAvatar.setOnClickListener(clickListener);
            this.ivTopStart.setOnClickListener(clickListener);
            this.ivTopEnd.setOnClickListener(clickListener);
            this.llCouponCard.setOnClickListener(clickListener);
            this.llCoupon.setOnClickListener(clickListener);
            this.llOrderEntry.setOnClickListener(clickListener);
            this.llCoin.setOnClickListener(clickListener);
            this.rlHeaderEntry.setOnClickListener(clickListener);
            this.tvMenuTop.setOnClickListener(clickListener);
            this.tvRoleEntry.setOnClickListener(clickListener);
            this.tvMenuBottom.setOnClickListener(clickListener);
            this.tvNickname.setOnClickListener(clickListener);
            this.tvRefund.setOnClickListener(clickListener);
            this.tvMenuMiddle.setOnClickListener(clickListener);
            this.flPayPasswordTip.setOnClickListener(clickListener);
            this.tvHeaderAction.setOnClickListener(clickListener);
            this.tvAssess.setOnClickListener(clickListener);
            this.tvObligation.setOnClickListener(clickListener);
            this.tvGetgoods.setOnClickListener(clickListener);
            this.tvSendgoods.setOnClickListener(clickListener);
        }

        // Uses the texts formatted in the integral block, under the same mask 20.
        if ((dirtyFlags & 20L) != 0L) {
            TextViewBindingAdapter.setText(this.tvCouponCard, integralNumCouponCardText);
            TextViewBindingAdapter.setText(this.tvCoupon, integralNumCouponText);
            TextViewBindingAdapter.setText(this.tvCoin, integralNumCoinText);
        }

        // Text and visibility are set together for each badge from the values computed under mask
        // 24.
        if ((dirtyFlags & 24L) != 0L) {
            TextViewBindingAdapter.setText(this.tvRefundNum, orderCountRefund_num);
            this.tvRefundNum.setVisibility(orderCountRefund_numIsEmptyViewVVisibility);
            TextViewBindingAdapter.setText(this.tvAssessNum, orderCountAssess_num);
            this.tvAssessNum.setVisibility(orderCountAssess_numIsEmptyViewVVisibility);
            TextViewBindingAdapter.setText(this.tvObligationNum, orderCountObligation_num);
            this.tvObligationNum.setVisibility(orderCountObligation_numIsEmptyViewVVisibility);
            TextViewBindingAdapter.setText(this.tvGetgoodsNum, orderCountGetgoods_num);
            this.tvGetgoodsNum.setVisibility(orderCountGetgoods_numIsEmptyViewVVisibility);
            TextViewBindingAdapter.setText(this.tvSendgoodsNum, orderCountSendgoods_num);
            this.tvSendgoodsNum.setVisibility(orderCountSendgoods_numIsEmptyView8View0);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 16 alone matches every group mask (17, 18, 20, 24), so the next pass refreshes
            // all views.
            this.mDirtyFlags = 16L;
        }

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll until executeBindings clears the bits.
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
