/*
 * A good's label, only a name; GoodsDetailedEntity lists them in meLabels.
 */
package com.welvenor.sharemall.data.entity.good;

import com.welvenor.baselibrary.data.entity.BaseEntity;

public class GoodsLabelEntity extends BaseEntity {

    private String name;

    public String getName() {
        return name;
    }
}
