package com.welvenor.sharemall.data.entity;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * A home tab: its name and the floor position code that its page loads.
 */
public class FloorTypeEntity extends BaseEntity {

    private String name;
    private String position_code;

    public String getName() {
        return name;
    }

    public String getPosition_code() {
        return position_code;
    }
}
