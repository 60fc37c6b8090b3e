package com.welvenor.baselibrary.data.entity;

/**
 * What an empty list shows: an image resource and a tip.
 */
public class EmptyLayoutEntity extends BaseEntity {

    private int resourceId;
    private String tip;

    public EmptyLayoutEntity(int resourceId, String tip) {
        this.resourceId = resourceId;
        this.tip = tip;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
