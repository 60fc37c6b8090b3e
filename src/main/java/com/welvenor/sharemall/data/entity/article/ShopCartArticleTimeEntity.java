/*
 * Groups asset messages under one time label, as a read-only list of ShopCartArticleEntity.
 */
package com.welvenor.sharemall.data.entity.article;

import com.welvenor.baselibrary.data.entity.BaseEntity;

import java.util.List;

/**
 * The asset messages of one day.
 */
public class ShopCartArticleTimeEntity extends BaseEntity {

    private String time;
    /**
     * list is null if never set, so check it before iterating.
     */
    private List<ShopCartArticleEntity> list;

    public String getTime() {
        return time;
    }

    public List<ShopCartArticleEntity> getList() {
        return list;
    }
}
