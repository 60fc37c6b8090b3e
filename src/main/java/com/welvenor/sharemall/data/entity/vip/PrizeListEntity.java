/*
 * Holds one prize entry. Its getters return raw strings, and it adds two display helpers: the
 * price formatted by DataFormat.yuan and the level's display name.
 */
package com.welvenor.sharemall.data.entity.vip;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.sharemall.data.entity.DataFormat;

/**
 * A prize of a VIP level: item_id is the gift goods it opens.
 */
public class PrizeListEntity extends BaseEntity {

    private String item_id;
    private String title;
    private String img_url;
    private String price;
    private String level;
    private String level_name;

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

    public String getLevel() {
        return level;
    }

    public String getShowPrice() {
        // Formatting is left to DataFormat, and the raw price string is passed in unchanged.
        return DataFormat.yuan(price);
    }

    /**
     * Returns level_name, not level; level keeps the raw value.
     */
    public String getStringLevel() {
        return level_name;
    }
}
