package com.welvenor.sharemall.data.entity.good;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * What a mini-program share of a good needs: the mini program's id and the page path.
 */
public class ItemShareEntity extends BaseEntity {

    private String appid;
    private String url;

    public String getAppid() {
        return appid;
    }

    public String getUrl() {
        return url;
    }
}
