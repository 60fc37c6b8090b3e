package com.welvenor.sharemall.data.entity.shopcar;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ResourceUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.DataFormat;
import com.welvenor.sharemall.data.entity.InvoiceEntity;
import com.welvenor.sharemall.data.entity.StoreEntity;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.data.entity.user.MineCouponEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one shop in the order form, with what the form works out for them: the number of
 * pieces, the sum, the part of the sum coupons may apply to, the postage, the coupons that fit,
 * the chosen one, the invoice and the buyer's remark.
 */
public class ShopCartEntity extends BaseEntity {

    private StoreEntity shop;
    private List<GoodsDetailedEntity> list = new ArrayList<>();
    private int goodsNum;
    private float sumPrice;
    private float availableSumPrice;
    private float disabledSumPrice;
    private String postage;
    private ArrayList<MineCouponEntity> couponList;
    private MineCouponEntity choiceCoupon;
    private InvoiceEntity invoice;
    private String remark = "";

    public StoreEntity getShop() {
        return shop;
    }

    public void setShop(StoreEntity shop) {
        this.shop = shop;
    }

    public List<GoodsDetailedEntity> getList() {
        return list;
    }

    public void setList(List<GoodsDetailedEntity> list) {
        this.list = list;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public float getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(float sumPrice) {
        this.sumPrice = sumPrice;
    }

    public float getAvailableSumPrice() {
        return availableSumPrice;
    }

    public void setAvailableSumPrice(float availableSumPrice) {
        this.availableSumPrice = availableSumPrice;
    }

    public void setDisabledSumPrice(float disabledSumPrice) {
        this.disabledSumPrice = disabledSumPrice;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public ArrayList<MineCouponEntity> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<MineCouponEntity> couponList) {
        this.couponList = couponList;
    }

    public MineCouponEntity getChoiceCoupon() {
        return choiceCoupon;
    }

    public void setChoiceCoupon(MineCouponEntity choiceCoupon) {
        this.choiceCoupon = choiceCoupon;
    }

    public InvoiceEntity getInvoice() {
        return invoice;
    }

    public void setInvoice(InvoiceEntity invoice) {
        this.invoice = invoice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShowPostage() {
        return ListUtils.toDouble(postage) > 0 ? DataFormat.yuan(postage)
                : ResourceUtils.getString(R.string.sharemall_free_shipping);
    }

    /**
     * What the shop's part of the order costs: the sum less the chosen coupon (never below 0),
     * plus the postage.
     */
    public double subTotal() {
        double discount = choiceCoupon == null ? 0 : ListUtils.toDouble(choiceCoupon.getDiscount_num());
        return Math.max(0, sumPrice - discount) + ListUtils.toDouble(postage);
    }
}
