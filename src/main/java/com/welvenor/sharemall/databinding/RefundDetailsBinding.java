/*
 * Fills a refund detail screen from one RefundDetailsEntity: status text and image, type,
 * quantity, creation time, refund number, hint title and a formatted total price. It also puts one
 * click listener on the store name and the contact-shop text. Setters store the value, set bit 2
 * (entity) or 8 (listener) under the lock and request a rebind; invalidateAll sets the full bit 4.
 * executeBindings takes and clears the bits and updates the matching views. It then runs the title
 * bar and each status sub-layout whose stub has already been inflated.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.PriceUtils;
import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.order.RefundDetailsEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;

public class RefundDetailsBinding extends RefundBinding {
    /**
     * 21 slots; the title bar is included under the root and filled into slot 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(21);
    /**
     * Id-matched views fill slots 10 to 20: the five stubs, then the hint layout, hint list, store
     * name, goods list, bottom bar and contact-shop text.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // 设置绑定的view和ids
    static {
        sIncludes.setIncludes(0, new String[]{"sharemall_include_title_bar"}, new int[]{9}, new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_refund_details_fail, 10);
        sViewsWithIds.put(R.id.vs_refund_details_input_no, 11);
        sViewsWithIds.put(R.id.vs_refund_details_refuse, 12);
        sViewsWithIds.put(R.id.vs_refund_details_success, 13);
        sViewsWithIds.put(R.id.vs_refund_details_wait_deal, 14);
        sViewsWithIds.put(R.id.ll_refund_hint, 15);
        sViewsWithIds.put(R.id.rv_hint, 16);
        sViewsWithIds.put(R.id.tv_store_name, 17);
        sViewsWithIds.put(R.id.rv_refund_goods, 18);
        sViewsWithIds.put(R.id.llbottom, 19);
        sViewsWithIds.put(R.id.tv_constant_shop, 20);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Bits: 2 entity, 4 full rebind, 8 click listener. The -1 start value is replaced by 4 in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Held until the next pass attaches it to both views.
     */
    @Nullable
    private View.OnClickListener mClickListener;
    @NonNull
    private final TextView becTypeText;
    @NonNull
    private final TextView refundNumText;
    @NonNull
    private final TextView createTimeText;
    @NonNull
    private final TextView refundNoText;

    public RefundDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    /**
     * Wraps the raw ViewStubs from slots 10 to 14 in ViewStubProxy objects, in the order the base
     * constructor expects: vsFail, vsInputNo, vsRefuse, vsSuccess, vsWaitDeal.
     */
    private RefundDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 父类构造函数
        super(bindingComponent, view, 1
                , (ImageView) bindings[1]
                , (ItemBaseBinding) bindings[9]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[19]
                , (MyRecyclerView) bindings[16]
                , (MyRecyclerView) bindings[18]
                , (TextView) bindings[20]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[17]
                , new ViewStubProxy((ViewStub) bindings[10])
                , new ViewStubProxy((ViewStub) bindings[11])
                , new ViewStubProxy((ViewStub) bindings[12])
                , new ViewStubProxy((ViewStub) bindings[13])
                , new ViewStubProxy((ViewStub) bindings[14])
        );
        // Clears the tags used to locate these views during mapping.
        this.statusImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.becTypeText = (TextView) bindings[4];
        this.becTypeText.setTag(null);
        this.refundNumText = (TextView) bindings[6];
        this.refundNumText.setTag(null);
        this.createTimeText = (TextView) bindings[7];
        this.createTimeText.setTag(null);
        this.refundNoText = (TextView) bindings[8];
        this.refundNoText.setTag(null);
        this.hintTitleText.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        // Each proxy is tied to this binding, so a sub-layout inflated later from its stub becomes
        // a child binding that executeBindings can reach through getBinding().
        this.vsFail.setContainingBinding(this);
        this.vsInputNo.setContainingBinding(this);
        this.vsRefuse.setContainingBinding(this);
        this.vsSuccess.setContainingBinding(this);
        this.vsWaitDeal.setContainingBinding(this);
        this.setRootTag(view);
        // Sets bit 4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of the wrong type fails its cast with ClassCastException.
        boolean _super = false;
        // Only BR.entity and BR.clickListener are accepted. Any other id returns false.
        if (BR.entity == variableId) {
            this.setRefundDetails((RefundDetailsEntity) variable);
            _super = true;
        } else if (BR.clickListener == variableId) {
            this.setClickListener((View.OnClickListener) variable);
            _super = true;
        }
        return _super;
    }

    /**
     * The screen's listener goes to the store name and the contact-shop button (bit 8).
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Bit 8 alone rebinds only the two listeners and leaves the entity texts untouched.
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * 修改实体，改变状态数据值
     *
     * @param entity 退款详情
     */
    @Override
    public void setRefundDetails(@Nullable RefundDetailsEntity entity) {
        // Bit 2 refreshes all entity-backed views on the next pass.
        this.refundDetails = entity;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Notified as BR.entity, the id that setVariable maps to this setter.
        this.notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    /**
     * 绑定布局
     */
    @Override
    protected void executeBindings() {
        // Take and clear the bits under the lock so a concurrent setter's bit survives for the
        // next pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RefundDetailsEntity entity = this.refundDetails;
        String entityPriceTotal = null;
        String entityRefundNo = null;
        String entityBecType = null;
        String entityShowHintTitle = null;
        String entityCreateTime = null;
        String entityRefundNum = null;
        String entityStatusToString = null;
        
        // Stays 0 when there is no entity, so setImageResource then receives 0.
        int refundDetailsStatusImageStatus = 0;
        String FormatPriceTotal = null;
        
        // 6 is entity bit 2 plus full bit 4; a null entity leaves every string null and the status
        // image 0.
        if ((dirtyFlags & 6) != 0) {
            if (entity != null) {
                entityPriceTotal = entity.getPrice_total();
                entityRefundNo = entity.getRefund_no();
                entityBecType = entity.getBec_type();
                entityShowHintTitle = entity.getShowHintTitle();
                entityCreateTime = entity.getCreate_time();
                entityRefundNum = entity.getRefund_num();
                entityStatusToString = entity.getStatusToString();
                refundDetailsStatusImageStatus = entity.getStatusResource();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            // The raw total goes through PriceUtils.formatPrice before display; null is passed
            // when there is no entity.
            FormatPriceTotal = PriceUtils.formatPrice(entityPriceTotal);
            TextViewBindingAdapter.setText(this.becTypeText, entityBecType);
            TextViewBindingAdapter.setText(this.refundNumText, entityRefundNum);
            ImageBindingAdapter.setImageResource(this.statusImage, refundDetailsStatusImageStatus);
            TextViewBindingAdapter.setText(this.createTimeText, entityCreateTime);
            TextViewBindingAdapter.setText(this.refundNoText, entityRefundNo);
            TextViewBindingAdapter.setText(this.hintTitleText, entityShowHintTitle);
            TextViewBindingAdapter.setText(this.priceText, FormatPriceTotal);
            TextViewBindingAdapter.setText(this.statusText, entityStatusToString);
        }
        // 12 is listener bit 8 plus full bit 4.
        if ((dirtyFlags & 12) != 0) {
            // Both views get the same listener, and null removes it. Example: setClickListener
            // alone gives 8; 8 & 6 is 0 so the texts are skipped, and 8 & 12 is 8 so this branch
            // runs.
            this.storeNameText.setOnClickListener(this.mClickListener);
            this.constantShopText.setOnClickListener(this.mClickListener);
        }
        // The title bar is passed to executeBindingsOn on every pass.
        executeBindingsOn(titleBar);

        // getBinding() is null until a stub is inflated, so only status sub-layouts already shown
        // are run.
        if (vsFail.getBinding() != null) {
            executeBindingsOn(vsFail.getBinding());
        }
        if (vsInputNo.getBinding() != null) {
            executeBindingsOn(vsInputNo.getBinding());
        }
        if (vsRefuse.getBinding() != null) {
            executeBindingsOn(vsRefuse.getBinding());
        }
        if (vsSuccess.getBinding() != null) {
            executeBindingsOn(vsSuccess.getBinding());
        }
        if (vsWaitDeal.getBinding() != null) {
            executeBindingsOn(vsWaitDeal.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or the title bar has work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        //子布局数据
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4, which passes both the 6 and 12 masks.
            this.mDirtyFlags = 4L;
        }
        //子布局数据
        titleBar.invalidateAll();
        super.requestRebind();
    }
}
