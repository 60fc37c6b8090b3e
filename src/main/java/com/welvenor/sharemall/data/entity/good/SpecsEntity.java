package com.welvenor.sharemall.data.entity.good;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * One spec property of a good (colour, size...).
 */
public class SpecsEntity extends BaseEntity {

    private String prop_name;

    public String getProp_name() {
        return prop_name;
    }
}
