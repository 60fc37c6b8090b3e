/*
 * Pairs a VIP level value with its display name; both are raw strings with only getters.
 */
package com.welvenor.sharemall.data.entity.vip;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * A VIP level.
 */
public class VIPMemberEntity extends BaseEntity {

    private String level;
    private String name;

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }
}
