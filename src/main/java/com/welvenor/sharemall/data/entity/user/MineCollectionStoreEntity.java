/*
 * Carries one followed store for a list row: its id, name, logo address and sum_item, all kept as
 * strings as received, with getters only.
 */
package com.welvenor.sharemall.data.entity.user;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * A followed store.
 */
public class MineCollectionStoreEntity extends BaseEntity {

    private String id;
    private String name;
    private String logo_url;
    private String sum_item;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getSum_item() {
        return sum_item;
    }
}
