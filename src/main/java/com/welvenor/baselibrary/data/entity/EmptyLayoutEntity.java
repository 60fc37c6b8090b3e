package com.welvenor.baselibrary.data.entity;

/**
 * What an empty list shows: an image resource (none when null) and a tip.
 */
public class EmptyLayoutEntity extends BaseEntity {

    private Integer resourceId;
    private String tip;

    public EmptyLayoutEntity(Integer resourceId, String tip) {
        this.resourceId = resourceId;
        this.tip = tip;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
