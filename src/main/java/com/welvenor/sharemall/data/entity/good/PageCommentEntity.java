package com.welvenor.sharemall.data.entity.good;

import com.welvenor.baselibrary.data.entity.PageEntity;

/**
 * A page of comments with the counts of all comments and of comments with pictures.
 */
public class PageCommentEntity<T> extends PageEntity<T> {

    private String sum_commet_num;
    private String pic_commet_num;

    public String getSum_commet_num() {
        return sum_commet_num;
    }

    public String getPic_commet_num() {
        return pic_commet_num;
    }
}
