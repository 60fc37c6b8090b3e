package com.welvenor.sharemall.data.entity.user;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * The user's growth value, what is still needed for the next level, and the level.
 */
public class MineGrowthEntity extends BaseEntity {

    private int growth;
    private int less_growth;
    private String level_name;

    public int getGrowth() {
        return growth;
    }

    public int getLess_growth() {
        return less_growth;
    }

    public String getLevel_name() {
        return level_name;
    }
}
