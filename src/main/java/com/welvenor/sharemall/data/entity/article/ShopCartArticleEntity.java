/*
 * Holds one asset message's id, title, remark and creation time, plus a nested NoticeBean that
 * gives its picture address. getMMDDDCreate_time shortens the time for display.
 */
package com.welvenor.sharemall.data.entity.article;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.sharemall.data.entity.DataFormat;

/**
 * An asset message (an article of the asset types) with the notice it carries.
 */
public class ShopCartArticleEntity extends BaseEntity {

    private String id;
    private String title;
    private String remark;
    private String create_time;
    private NoticeBean notice;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    /**
     * create_time as "MM-dd".
     */
    public String getMMDDDCreate_time() {
        // Uses DataFormat.formatTime with "MM-dd", dropping the year and clock time, the same
        // pattern ArticleListEntity uses.
        return DataFormat.formatTime(create_time, "MM-dd");
    }

    /**
     * NoticeBean holds only show_img; getNotice returns null when notice was never set, so check
     * it before reading the picture.
     */
    public static class NoticeBean extends BaseEntity {

        private String show_img;

        public String getShow_img() {
            return show_img;
        }
    }
}
