/*
 * Holds one way of earning points as read-only fields, with the amount as an int.
 * MineGrowthTaskEntity extends this class without changes, so any change here changes growth tasks
 * too.
 */
package com.welvenor.sharemall.data.entity.user;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * A way of earning points.
 */
public class MineIntegralGetEntity extends BaseEntity {

    private int type;
    private String name;
    private String img;
    private int coin;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getCoin() {
        return coin;
    }
}
