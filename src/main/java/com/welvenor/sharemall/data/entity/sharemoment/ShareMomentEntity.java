/*
 * Carries one share moment as read-only fields for display, with the pictures as a list of address
 * strings and create_time kept as text.
 */
package com.welvenor.sharemall.data.entity.sharemoment;

import com.welvenor.baselibrary.data.entity.BaseEntity;

import java.util.List;

/**
 * A share moment: who posted it, its text and pictures, and the good it is about when
 * is_related_item is 1.
 */
public class ShareMomentEntity extends BaseEntity {

    private String id;
    private String nickname;
    private String head_url;
    private String rich_text;
    private String share;
    /**
     * Only the value 1 marks a related good; the field is an int, so callers compare it to 1
     * rather than read it as a boolean.
     */
    private int is_related_item;
    private List<String> imgs;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getRich_text() {
        return rich_text;
    }

    public String getShare() {
        return share;
    }

    public int getIs_related_item() {
        return is_related_item;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getCreate_time() {
        return create_time;
    }
}
