/*
 * Binds a member centre screen to three inputs: the income summary, the member's profile figures
 * and one click listener shared by fifteen views. Each setter stores its value and raises its own
 * dirty bit: 0x1 for the listener, 0x2 for income and 0x8 for profile. invalidateAll raises 0x10,
 * which every section also checks. executeBindings snapshots and clears the bits, reads the inputs
 * into locals and walks their nested getters with null checks. It then pushes text, an avatar URL
 * and listeners only to the sections whose bit is set. setUserInfo only stores its value.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.data.entity.vip.MyVIPIncomeInfoEntity;
import com.welvenor.sharemall.data.entity.vip.VIPUserInfoEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;

public class VipCenterBinding extends VipCenterBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 26 to 33 are looked up by id, and slots 0 to 25 come from binding tags.
        sViewsWithIds.put(R.id.iv_bg, 26);
        sViewsWithIds.put(R.id.ll_invite, 27);
        sViewsWithIds.put(R.id.ll_number, 28);
        sViewsWithIds.put(R.id.rl_cash, 29);
        sViewsWithIds.put(R.id.iv_vip_income, 30);
        sViewsWithIds.put(R.id.ll_revenue_top, 31);
        sViewsWithIds.put(R.id.rv_classes, 32);
        sViewsWithIds.put(R.id.rv_notice, 33);
    }

    /**
     * Bits: 0x1 listener, 0x2 income, 0x8 member profile, 0x10 full rebind. The initial -1 is
     * replaced by the constructor's invalidateAll call.
     */
    private long dirtyBits = -1;
    /**
     * These four income and invite text views are updated in executeBindings but kept private, so
     * the parent binding does not expose them.
     */
    @NonNull
    private final TextView tvTodayIncome;
    @NonNull
    private final TextView tvMonthIncome;
    @NonNull
    private final TextView tvTotalIncome;
    @NonNull
    private final TextView tvInviteCode;

    public VipCenterBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the slot count, one past the highest index, 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private VipCenterBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[26]
            , (ImageView) bindings[1]
            , (ImageView) bindings[30]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[31]
            , (SwipeRefreshLayout) bindings[0]
            , (RelativeLayout) bindings[29]
            , (MyRecyclerView) bindings[32]
            , (MyRecyclerView) bindings[33]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[24]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[5]
            , (TextView) bindings[25]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            );
        // Each view whose slot came from a binding tag has its tag cleared once the slot is
        // filled.
        this.avatarView.setTag(null);
        this.ivSettings.setTag(null);
        this.ivMessage.setTag(null);
        this.llOrder.setTag(null);
        this.llWallet.setTag(null);
        this.llVip.setTag(null);
        this.llCoupon.setTag(null);
        this.llFans.setTag(null);
        this.llCollect.setTag(null);
        // These views are read from their slots directly, since the parent constructor does not
        // receive them.
        this.tvTodayIncome = (TextView) bindings[19];
        this.tvTodayIncome.setTag(null);
        this.tvMonthIncome = (TextView) bindings[21];
        this.tvMonthIncome.setTag(null);
        this.tvTotalIncome = (TextView) bindings[23];
        this.tvTotalIncome.setTag(null);
        this.tvInviteCode = (TextView) bindings[3];
        this.tvInviteCode.setTag(null);
        this.llHeader.setTag(null);
        this.llTeam.setTag(null);
        this.tvFansCount.setTag(null);
        this.tvFirstVipCount.setTag(null);
        this.tvOrderCount.setTag(null);
        this.tvNickname.setTag(null);
        this.llMoney.setTag(null);
        this.llCard.setTag(null);
        this.llSetting.setTag(null);
        this.tvLevel.setTag(null);
        this.llAddress.setTag(null);
        this.llHelp.setTag(null);
        this.tvBalance.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit alone, so the first pass fills every section; with no
        // data yet, texts come out null and the counts show "0".
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyBits |= 1;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setUserInfo(@Nullable ShareMallUserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }
    @Override
    public void setVipIncome(@Nullable MyVIPIncomeInfoEntity vipIncome) {
        // Storing before flagging means the pass this triggers sees the new entity.
        this.vipIncome = vipIncome;
        synchronized(this) {
            // Bit 0x2 selects only the income section; for example, 0x2 & 0x12 is non-zero while
            // 0x2 & 0x18 and 0x2 & 0x11 are zero, so profile views and listeners stay as they
            // were.
            dirtyBits |= 2;
        }
        notifyPropertyChanged(BR.vipIncome);
        super.requestRebind();
    }
    @Override
    public void setVipUserInfo(@Nullable VIPUserInfoEntity vipUserInfo) {
        this.vipUserInfo = vipUserInfo;
        synchronized(this) {
            // Bit 0x8 selects the profile section: 0x8 & 0x18 is non-zero, while 0x8 & 0x12 and
            // 0x8 & 0x11 are zero.
            dirtyBits |= 8;
        }
        notifyPropertyChanged(BR.vipUserInfo);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id. Each branch casts the value to its setter's type, so a
        // mismatched object throws ClassCastException. An unknown id returns false with nothing
        // changed.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.vipIncome == variableId) {
            setVipIncome((MyVIPIncomeInfoEntity) variable);
        }
        else if (BR.userInfo == variableId) {
            setUserInfo((ShareMallUserInfoEntity) variable);
        }
        else if (BR.vipUserInfo == variableId) {
            setVipUserInfo((VIPUserInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter called during this pass
        // raises a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
        // The inputs are read into locals once, so every view updated in this pass reflects the
        // same values even if a setter runs meanwhile.
        android.view.View.OnClickListener clickListener = this.clickListener;
        MyVIPIncomeInfoEntity vipIncome = this.vipIncome;
        VIPUserInfoEntity vipUserInfo = this.vipUserInfo;
        // Each derived value starts as null, so any getter left unread because an object was null
        // leaves its view with null text.
        java.lang.String todayIncomeVipIncomeTodayIncome = null;
        java.lang.String monthIncomeVipIncomeMonthIncome = null;
        java.lang.String totalIncomeVipIncomeTotalGetIncome = null;
        java.lang.String vipUserInfoShareCode = null;
        java.lang.String formatVipInviteCodeVipUserInfoShareCode = null;
        java.lang.String fansCountJavaLangStringVipUserInfoFans = null;
        java.lang.String firstVipCountJavaLangStringVipUserInfoFirstVip = null;
        java.lang.String orderCountJavaLangStringVipUserInfoOrderNum = null;
        java.lang.String vipUserInfoHeadUrl = null;
        java.lang.String vipUserInfoNickname = null;
        java.lang.String levelVipUserInfoLevel = null;
        java.lang.String balanceJavaLangStringVipUserInfoBalance = null;

        // Runs when income changed (0x2) or on a full rebind (0x10).
        if ((dirtyFlags & 0x12L) != 0) {
                MyVIPIncomeInfoEntity.TotalBean monthIncomeVipIncomeMonth1 = null;
                MyVIPIncomeInfoEntity.TotalBean todayIncomeVipIncomeToday1 = null;
                MyVIPIncomeInfoEntity.TotalBean totalIncomeVipIncomeTotalGetIncome1 = null;

                // Today, month and total are each checked for null on their own, so one missing
                // period blanks only its own text view.
                if (vipIncome != null) {
                    // read vipIncome.month
                    monthIncomeVipIncomeMonth1 = vipIncome.getMonth();
                    // read vipIncome.today
                    todayIncomeVipIncomeToday1 = vipIncome.getToday();
                    // read vipIncome.total
                    totalIncomeVipIncomeTotalGetIncome1 = vipIncome.getTotal();
                }

                if (monthIncomeVipIncomeMonth1 != null) {
                    // read vipIncome.month.income
                    monthIncomeVipIncomeMonthIncome = monthIncomeVipIncomeMonth1.getIncome();
                }
                if (todayIncomeVipIncomeToday1 != null) {
                    // read vipIncome.today.income
                    todayIncomeVipIncomeTodayIncome = todayIncomeVipIncomeToday1.getIncome();
                }
                if (totalIncomeVipIncomeTotalGetIncome1 != null) {
                    // read vipIncome.total.income
                    totalIncomeVipIncomeTotalGetIncome = totalIncomeVipIncomeTotalGetIncome1.getIncome();
                }
        }
        // Runs when the profile changed (0x8) or on a full rebind (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
                // Counts default to 0, so with no profile the three count views show "0" rather
                // than going blank.
                int vipUserInfoFans0 = 0;
                int vipUserInfoFirstVip0 = 0;
                int vipUserInfoOrderNum0 = 0;

                if (vipUserInfo != null) {
                    // read vipUserInfo.share_code
                    vipUserInfoShareCode = vipUserInfo.getShare_code();
                    // read vipUserInfo.balance
                    balanceJavaLangStringVipUserInfoBalance = vipUserInfo.getBalance();
                    // read vipUserInfo.level_name
                    levelVipUserInfoLevel = vipUserInfo.getLevel_name();
                    // read vipUserInfo.fans
                    vipUserInfoFans0 = vipUserInfo.getFans();
                    // read vipUserInfo.first_vip
                    vipUserInfoFirstVip0 = vipUserInfo.getFirst_vip();
                    // read vipUserInfo.order_num
                    vipUserInfoOrderNum0 = vipUserInfo.getOrder_num();
                    // read vipUserInfo.head_url
                    vipUserInfoHeadUrl = vipUserInfo.getHead_url();
                    // read vipUserInfo.nickname
                    vipUserInfoNickname = vipUserInfo.getNickname();
                }

                // The share code is inserted into a formatted string resource; when the profile is
                // null, a null code is passed as the argument.
                formatVipInviteCodeVipUserInfoShareCode = tvInviteCode.getResources().getString(R.string.sharemall_format_vip_invite_code, vipUserInfoShareCode);
                fansCountJavaLangStringVipUserInfoFans = String.valueOf(vipUserInfoFans0);
                firstVipCountJavaLangStringVipUserInfoFirstVip = String.valueOf(vipUserInfoFirstVip0);
                orderCountJavaLangStringVipUserInfoOrderNum = String.valueOf(vipUserInfoOrderNum0);
        }
        // Applies the profile values computed above under the same mask, so values are computed
        // and applied in the same pass.
        if ((dirtyFlags & 0x18L) != 0) {
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.avatarView, vipUserInfoHeadUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInviteCode, formatVipInviteCodeVipUserInfoShareCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansCount, fansCountJavaLangStringVipUserInfoFans);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstVipCount, firstVipCountJavaLangStringVipUserInfoFirstVip);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderCount, orderCountJavaLangStringVipUserInfoOrderNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, vipUserInfoNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, levelVipUserInfoLevel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, balanceJavaLangStringVipUserInfoBalance);
        }
        // Runs when the listener changed (0x1) or on a full rebind (0x10); every listed view gets
        // the same listener, including null.
        if ((dirtyFlags & 0x11L) != 0) {
            this.ivSettings.setOnClickListener(clickListener);
            this.ivMessage.setOnClickListener(clickListener);
            this.llOrder.setOnClickListener(clickListener);
            this.llWallet.setOnClickListener(clickListener);
            this.llVip.setOnClickListener(clickListener);
            this.llCoupon.setOnClickListener(clickListener);
            this.llFans.setOnClickListener(clickListener);
            this.llCollect.setOnClickListener(clickListener);
            this.llTeam.setOnClickListener(clickListener);
            this.llMoney.setOnClickListener(clickListener);
            this.llCard.setOnClickListener(clickListener);
            this.llSetting.setOnClickListener(clickListener);
            this.tvLevel.setOnClickListener(clickListener);
            this.llAddress.setOnClickListener(clickListener);
            this.llHelp.setOnClickListener(clickListener);
        }
        // Uses the same 0x12 mask as the income computation, so only values computed in this pass
        // are applied.
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTodayIncome, todayIncomeVipIncomeTodayIncome);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonthIncome, monthIncomeVipIncomeMonthIncome);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalIncome, totalIncomeVipIncomeTotalGetIncome);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit; because every section's mask
                // includes 0x10, the next pass refreshes all of them.
                dirtyBits = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until executeBindings has consumed the
            // flags.
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

}
