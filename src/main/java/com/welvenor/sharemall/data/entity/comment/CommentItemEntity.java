/*
 * Collects one good's review as it is written: the order_sku_id it belongs to, a star level, text
 * and image addresses. The constructor fixes the order_sku_id up front, and the rest is filled
 * later through setters.
 */
package com.welvenor.sharemall.data.entity.comment;

import com.welvenor.baselibrary.data.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment the user writes on one good of an order: stars, text and image urls.
 */
public class CommentItemEntity extends BaseEntity {

    private String order_sku_id;
    private int level;
    private String content;
    /**
     * imgs starts as an empty list, so images can be added without a null check; setImgs replaces
     * it, and passing null brings the null case back.
     */
    private List<String> imgs = new ArrayList<>();

    public String getOrder_sku_id() {
        return order_sku_id;
    }

    public void setOrder_sku_id(String order_sku_id) {
        this.order_sku_id = order_sku_id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    /**
     * The only constructor takes the order_sku_id, so there is no no-argument constructor; level
     * stays 0 until set.
     */
    public CommentItemEntity(String order_sku_id) {
        this.order_sku_id = order_sku_id;
    }
}
