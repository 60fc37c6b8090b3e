/*
 * Holds one recommended good with read-only fields: its id, title, picture address, and price
 * beside old_price. Unlike GoodsListEntity it has no setters and no formatting helpers.
 */
package com.welvenor.sharemall.data.entity.good;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * A recommended good.
 */
public class CommendGoodEntity extends BaseEntity {

    private String item_id;
    private String title;
    private String img_url;
    private String price;
    private String old_price;

    public String getItem_id() {
        return item_id;
    }

    public String getTitle() {
        return title;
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
}
