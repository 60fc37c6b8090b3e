/*
 * Holds one gift good as read-only raw strings and adds two display helpers. The price goes
 * through DataFormat.yuan and the deal count through DataFormat.count. The raw getters stay for
 * code that needs the unformatted values.
 */
package com.welvenor.sharemall.data.entity.vip;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.sharemall.data.entity.DataFormat;

/**
 * A gift good of the VIP package.
 */
public class VIPGiftEntity extends BaseEntity {

    private String item_id;
    private String title;
    private String gift_name;
    private String remark;
    private String img_url;
    private String price;
    /**
     * Unlike price, old_price and coupon have no formatting helper and are returned raw.
     */
    private String old_price;
    private String coupon;
    private String deal_num;

    public String getItem_id() {
        return item_id;
    }

    public String getTitle() {
        return title;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getRemark() {
        return remark;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getPrice() {
        return price;
    }

    public String getOld_price() {
        return old_price;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getDeal_num() {
        return deal_num;
    }

    public String getShowPrice() {
        return DataFormat.yuan(price);
    }

    public String transferDealNum() {
        // Passes deal_num as the raw string; the shown form comes entirely from DataFormat.count.
        return DataFormat.count(deal_num);
    }
}
