/*
 * Read-only article category with an id, name and image address; with no setters, it is only read
 * once filled.
 */
package com.welvenor.sharemall.data.entity.article;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * An article category: its name and cover image.
 */
public class ArticleClassEntity extends BaseEntity {

    private String id;
    private String name;
    private String img_url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }
}
