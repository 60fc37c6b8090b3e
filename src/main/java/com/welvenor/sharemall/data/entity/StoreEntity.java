/*
 * Holds a shop's details (ids, names, logo and picture addresses, counts and a collection flag)
 * together with two cart flags, checked and forbidden. Every field has a getter and setter, so
 * cart code can change the flags in place on the same object.
 */
package com.welvenor.sharemall.data.entity;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * A store. checked and forbidden are cart state: checked when all its buyable goods are checked,
 * forbidden when none of its goods can be bought.
 */
public class StoreEntity extends BaseEntity {

    private String id;
    private String name;
    private String full_name;
    private String logo_url;
    private String img_url;
    /**
     * sum_item and sum_collection are plain counts; a store that never sets them reads 0.
     */
    private int sum_item;
    private int sum_collection;
    /**
     * Kept as an int rather than a boolean; an unset value reads 0.
     */
    private int is_collection;
    /**
     * Neither checked nor forbidden is derived here: nothing in this class recomputes them from
     * goods, so the cart must set both whenever its goods or their checks change.
     */
    private boolean checked;
    private boolean forbidden;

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

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getSum_item() {
        return sum_item;
    }

    public void setSum_item(int sum_item) {
        this.sum_item = sum_item;
    }

    public int getSum_collection() {
        return sum_collection;
    }

    public void setSum_collection(int sum_collection) {
        this.sum_collection = sum_collection;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isForbidden() {
        return forbidden;
    }

    public void setForbidden(boolean forbidden) {
        this.forbidden = forbidden;
    }
}
