/*
 * Holds two growth counts as ints, returned unchanged; no progress value is worked out from them.
 */
package com.welvenor.sharemall.data.entity.vip;

import com.welvenor.baselibrary.data.entity.BaseEntity;

public class VIPProgressEntity extends BaseEntity {

    private int growth;
    private int less_growth;

    public int getGrowth() {
        return growth;
    }

    public int getLess_growth() {
        return less_growth;
    }
}
