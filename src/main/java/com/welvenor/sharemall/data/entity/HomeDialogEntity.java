package com.welvenor.sharemall.data.entity;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * The pop-up of the home page: its picture, and where a tap on it leads (type and param as for
 * a floor entry).
 */
public class HomeDialogEntity extends BaseEntity {

    private String img_url;
    private String type;
    private String param;

    public String getImg_url() {
        return img_url;
    }

    public String getType() {
        return type;
    }

    public String getParam() {
        return param;
    }
}
