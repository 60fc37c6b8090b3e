/*
 * Read-only second-level category with the same mcid and name fields as GoodsOneCateEntity plus an
 * image address; instances sit in the first level's second_category list.
 */
package com.welvenor.sharemall.data.entity.category;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * A second-level goods category.
 */
public class GoodsTwoCateEntity extends BaseEntity {

    private String mcid;
    private String name;
    private String img_url;

    public String getMcid() {
        return mcid;
    }

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }
}
