/*
 * Banner record that Gson maps from a banner page, or that is built locally from only an image
 * address with the one-argument constructor, which leaves every other field null.
 */
package com.welvenor.baselibrary.data.entity;

/**
 * A banner: its image and where a tap on it leads.
 */
public class BannerEntity extends BaseEntity {

    private String id;
    private String name;
    private String img_url;
    private String remark;
    /**
     * type and param are both Strings and stay null when the server leaves them out.
     */
    private String type;
    private String param;

    /**
     * No-argument form for deserialization and for a banner whose fields are all set later.
     */
    public BannerEntity() {
    }

    public BannerEntity(String img_url) {
        this.img_url = img_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
