/*
 * Base type for a refund detail layout. It stores the title bar, status image and texts, hint and
 * goods lists, bottom bar and five ViewStubProxy slots for status-dependent sub-layouts. It also
 * keeps the RefundDetailsEntity that a subclass binds into them. The constructor only assigns
 * these and registers the title bar as a contained binding; the subclass wires the stubs and
 * applies values.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.order.RefundDetailsEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;

public abstract class RefundBinding extends ViewDataBinding {


    /**
     * Written by the subclass's setRefundDetails and read in its executeBindings; in
     * RefundDetailsBinding a null entity leaves every bound text null.
     */
    @Nullable
    protected RefundDetailsEntity refundDetails;


    /**
     * 标题栏
     */
    @NonNull
    public final ItemBaseBinding titleBar;
    /**
     * Receives an image resource taken from the entity's status resource.
     */
    @NonNull
    public final ImageView statusImage;
    /**
     * 未回复
     */
    @NonNull
    public final ViewStubProxy vsWaitDeal;

    /**
     * 同意
     */
    @NonNull
    public final ViewStubProxy vsSuccess;

    /**
     * 申请失败
     */
    @NonNull
    public final ViewStubProxy vsFail;

    /**
     * getBinding() on this proxy stays null until its stub is inflated.
     */
    @NonNull
    public final ViewStubProxy vsInputNo;

    /**
     * 不同意
     */
    @NonNull
    public final ViewStubProxy vsRefuse;

    /**
     * 处理意见
     */
    @NonNull
    public final LinearLayout refundHintLayout;

    /**
     * 退款或失败原因
     */
    @NonNull
    public final MyRecyclerView hintRecycler;

    /**
     * 退款或失败原因
     */
    @NonNull
    public final TextView hintTitleText;

    /**
     * 店铺
     */
    @NonNull
    public final TextView storeNameText;

    /**
     * 商品
     */
    @NonNull
    public final MyRecyclerView goodsRecycler;
    /**
     * 价格
     */
    @NonNull
    public final TextView priceText;

    /**
     * 联系商家
     */
    @NonNull
    public final TextView constantShopText;

    /**
     * 按钮
     */
    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * 状态
     */
    @NonNull
    public final TextView statusText;

    /**
     * 初始化布局
     */
    protected RefundBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, ImageView statusImage, ItemBaseBinding titleBar,
                            LinearLayout refundHintLayout, LinearLayout bottomLayout,
                            MyRecyclerView hintRecycler, MyRecyclerView goodsRecycler,
                            TextView constantShopText, TextView hintTitleText,
                            TextView priceText, TextView statusText,
                            TextView storeNameText, ViewStubProxy vsFail, ViewStubProxy vsInputNo, ViewStubProxy vsRefuse, ViewStubProxy vsSuccess, ViewStubProxy vsWaitDeal) {
        // The parameter order differs from the field order, so a subclass must pass its views in
        // exactly this sequence.
        super(bindingComponent, view, localFieldCount);
        this.statusImage = statusImage;
        this.titleBar = titleBar;
        // Registered here so every subclass gets the title bar as a contained binding.
        this.setContainedBinding(this.titleBar);
        this.refundHintLayout = refundHintLayout;
        this.bottomLayout = bottomLayout;
        this.hintRecycler = hintRecycler;
        this.goodsRecycler = goodsRecycler;
        this.constantShopText = constantShopText;
        this.hintTitleText = hintTitleText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.storeNameText = storeNameText;
        this.vsFail = vsFail;
        this.vsInputNo = vsInputNo;
        this.vsRefuse = vsRefuse;
        this.vsSuccess = vsSuccess;
        this.vsWaitDeal = vsWaitDeal;
    }

    /**
     * Implementations store the entity, set a dirty bit and request a rebind.
     */
    public abstract void setRefundDetails(@Nullable RefundDetailsEntity data);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
