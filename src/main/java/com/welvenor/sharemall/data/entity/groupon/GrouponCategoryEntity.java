/*
 * Holds the id and name of one group-buy category; both have setters, so a category can be built
 * in code, not only loaded.
 */
package com.welvenor.sharemall.data.entity.groupon;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * A group-buy category (a tab of the group-buy area).
 */
public class GrouponCategoryEntity extends BaseEntity {

    private String id;
    private String name;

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
}
