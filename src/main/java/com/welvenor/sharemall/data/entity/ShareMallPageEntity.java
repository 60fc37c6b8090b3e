package com.welvenor.sharemall.data.entity;

import com.welvenor.baselibrary.data.entity.PageEntity;

/**
 * One page of a shop list: the base page plus the total number of items.
 */
public class ShareMallPageEntity<T> extends PageEntity<T> {

    private int total_num;

    public int getTotal_num() {
        return total_num;
    }
}
