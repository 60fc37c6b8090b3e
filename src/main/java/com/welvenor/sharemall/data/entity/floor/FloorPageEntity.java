package com.welvenor.sharemall.data.entity.floor;

import com.welvenor.baselibrary.data.entity.PageEntity;

/**
 * The floors of a page, with the page's title and, when the page is a rich text page, its
 * content.
 */
public class FloorPageEntity<T> extends PageEntity<T> {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
