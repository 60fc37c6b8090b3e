package com.welvenor.baselibrary.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list. A new page holds an empty list, to which a screen may add rows.
 */
public class PageEntity<T> extends BaseEntity {

    private List<T> list = new ArrayList<>();
    private int total_pages;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }
}
