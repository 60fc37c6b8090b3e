/*
 * Read-only recent chat row: id, name, logo, last message title and time, and an unread count.
 */
package com.welvenor.sharemall.data.entity.contacts;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * A recent chat: who, the last message and how many messages are unread.
 */
public class RecentContactEntity extends BaseEntity {

    private String id;
    private String name;
    private String logo_url;
    private String title;
    private String create_time;
    /**
     * An unset count reads 0, the same as no unread messages.
     */
    private int all_no_readnum;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getAll_no_readnum() {
        return all_no_readnum;
    }
}
