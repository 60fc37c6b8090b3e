/*
 * Holds only the share_img string, read through its getter, with no setter.
 */
package com.welvenor.sharemall.data.entity.good;

import com.welvenor.baselibrary.data.entity.BaseEntity;

public class ShareImgEntity extends BaseEntity {

    private String share_img;

    public String getShare_img() {
        return share_img;
    }
}
