/*
 * Binds the sign-in screen from two entities: the sign-in settings (coupon value and configured
 * days) and the user's sign record (growth, total days, rest days, coin). Each setter stores its
 * value, ORs in its dirty bit and requests a rebind. executeBindings snapshots and clears the
 * bits, then formats strings only for the groups whose own bit or the full-rebind bit 0x4 is set,
 * and writes them to the text views in a second phase. The click listener goes to the sign, right
 * and back buttons. There is no included layout, so only the local flags count as pending.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.SignInfoEntity;
import com.welvenor.sharemall.data.entity.SignRecordEntity;
import com.welvenor.sharemall.widget.CalendarView;
import com.welvenor.sharemall.widget.MyRecyclerView;
import com.welvenor.sharemall.widget.SpecsTagFlowLayout;

public class SignInBinding extends SignInBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tvCouponValue;
    @NonNull
    private final TextView tvContinuousDays;
    @NonNull
    private final TextView tvRestDays;
    @NonNull
    private final TextView tvConfigDay;
    @NonNull
    private final TextView tvGrowth;
    @NonNull
    private final TextView tvCoin;
    private View.OnClickListener mClickListener;
    // bit 0x1: signInfo, bit 0x2: signRecord, bit 0x4: full rebind, bit 0x8: clickListener
    private long mDirtyFlags = -1L;

    static {
        // Seventeen slots: 0 is the root, 1 to 7 the bound text views, and 8 to 16 the views with
        // ids.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.iv_right, 10);
        sViewsWithIds.put(R.id.record_label, 11);
        sViewsWithIds.put(R.id.tv_sign_in, 12);
        sViewsWithIds.put(R.id.tv_total_sign, 13);
        sViewsWithIds.put(R.id.calendarView, 14);
        sViewsWithIds.put(R.id.rv_task, 15);
        sViewsWithIds.put(R.id.webview, 16);
    }

    public SignInBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private SignInBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // The base fields take slots 14, 9, 10, 11, 8, 15, 12, 13, 2 and 16 in that order; slots 1
        // and 3 to 7 are held privately in this class.
        super(bindingComponent, view, 0, (CalendarView) os[14], (ImageView) os[9], (ImageView) os[10], (SpecsTagFlowLayout) os[11], (RelativeLayout) os[8], (MyRecyclerView) os[15], (TextView) os[12], (TextView) os[13], (TextView) os[2], (WebView) os[16]);

        this.rootLayout = (RelativeLayout) os[0];
        this.rootLayout.setTag(null);
        this.tvCouponValue = (TextView) os[1];
        this.tvCouponValue.setTag(null);
        this.tvContinuousDays = (TextView) os[3];
        this.tvContinuousDays.setTag(null);
        this.tvRestDays = (TextView) os[4];
        this.tvRestDays.setTag(null);
        this.tvConfigDay = (TextView) os[5];
        this.tvConfigDay.setTag(null);
        this.tvGrowth = (TextView) os[6];
        this.tvGrowth.setTag(null);
        this.tvCoin = (TextView) os[7];
        this.tvCoin.setTag(null);
        this.tvSignConfig.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setSignInfo(@Nullable SignInfoEntity signInfo) {
        this.signInfo = signInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // The sign info is published under BR.entity, the same id that setVariable routes to
        // setSignInfo.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public void setSignRecord(@Nullable SignRecordEntity signRecord) {
        this.signRecord = signRecord;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.signRecord);
        super.requestRebind();
    }

    /**
     * The listener is stored here and applied later in executeBindings through bit 0x8.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) value);
        } else if (BR.entity == variableId) {
            setSignInfo((SignInfoEntity) value);
        } else if (BR.signRecord == variableId) {
            setSignRecord((SignRecordEntity) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SignInfoEntity signInfo = this.signInfo;
        SignRecordEntity signRecord = this.signRecord;
        // Locals start at null or 0, so a null entity still goes through the formatting with these
        // defaults.
        String tvConfigTotalDaysTextContinuous = null;
        String valueOf = null;
        String stringFormatTvCouponValueResourcesGetStringRStringShar2 = null;
        String valueOf1 = null;
        String string2 = null;
        int intEntityResume1 = 0;
        String string = null;
        int intEntityHeight = 0;
        String string1 = null;
        int intUserUserTypeEqualsT2 = 0;
        String entityDiscountPrice = null;
        int intEntityResume = 0;
        int coin = 0;
        // 0x5 is signInfo (0x1) or full rebind (0x4). With a null signInfo, the coupon value stays
        // null and the configured day stays 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if (signInfo != null) {
                entityDiscountPrice = signInfo.getCoupon_value();
                intEntityResume = signInfo.getConfig_day();
            }
            tvConfigTotalDaysTextContinuous = this.tvConfigDay.getResources().getString(R.string.sharemall_format_sign_config_day, entityDiscountPrice);
            stringFormatTvCouponValueResourcesGetStringRStringShar2 = this.tvCouponValue.getResources().getString(R.string.sharemall_format_goods_price, entityDiscountPrice);
            // Passes the configured day count and the coupon value as two format arguments.
            string2 = this.tvSignConfig.getResources().getString(R.string.sharemall_format_sign_config_day2, intEntityResume, entityDiscountPrice);
        }
        // 0x6 is signRecord (0x2) or full rebind (0x4). With a null record, every count is shown
        // as 0.
        if ((dirtyFlags & 0x6L) != 0) {
            if (signRecord != null) {
                intEntityResume1 = signRecord.getGrowth();
                intEntityHeight = signRecord.getTotal_days();
                intUserUserTypeEqualsT2 = signRecord.getRest_days();
                coin = signRecord.getCoin();
            }
            // For example, a growth of 15 becomes "15". Every int is turned into text before any
            // view is touched.
            valueOf1 = String.valueOf(intEntityResume1);
            valueOf = String.valueOf(intEntityHeight);
            string1 = String.valueOf(intUserUserTypeEqualsT2);
            string = String.valueOf(coin);
        }
        // 0xC is clickListener (0x8) or full rebind (0x4): the sign, rules and back buttons.
        if ((dirtyFlags & 0xCL) != 0) {
            this.tvSignIn.setOnClickListener(mClickListener);
            this.ivRight.setOnClickListener(mClickListener);
            this.ivBack.setOnClickListener(mClickListener);
        }
        // Views are written in a second phase, each under the same mask as its value.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvCouponValue, stringFormatTvCouponValueResourcesGetStringRStringShar2);
            TextViewBindingAdapter.setText(this.tvConfigDay, tvConfigTotalDaysTextContinuous);
            TextViewBindingAdapter.setText(this.tvSignConfig, string2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvContinuousDays, valueOf);
            TextViewBindingAdapter.setText(this.tvRestDays, string1);
            TextViewBindingAdapter.setText(this.tvGrowth, valueOf1);
            TextViewBindingAdapter.setText(this.tvCoin, string);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit and is part of every mask, so the next pass refreshes all
            // views and listeners.
            this.mDirtyFlags = 4;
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
