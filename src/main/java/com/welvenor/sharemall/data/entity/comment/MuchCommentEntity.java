/*
 * Groups the CommentItemEntity entries of one order under its order_id.
 */
package com.welvenor.sharemall.data.entity.comment;

import com.welvenor.baselibrary.data.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of one order, one per good.
 */
public class MuchCommentEntity extends BaseEntity {

    private String order_id;
    /**
     * The list starts empty, so items can be appended at once; setList swaps in another list, and
     * a null one brings the null case back.
     */
    private List<CommentItemEntity> list = new ArrayList<>();

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public List<CommentItemEntity> getList() {
        return list;
    }

    public void setList(List<CommentItemEntity> list) {
        this.list = list;
    }
}
