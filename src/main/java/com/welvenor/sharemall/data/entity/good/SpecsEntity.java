package com.welvenor.sharemall.data.entity.good;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * One spec property of a good (colour, size...) and its values.
 */
public class SpecsEntity extends BaseEntity {

    private String prop_id;
    private String prop_name;

    public String getProp_id() {
        return prop_id;
    }

    public String getProp_name() {
        return prop_name;
    }
}
