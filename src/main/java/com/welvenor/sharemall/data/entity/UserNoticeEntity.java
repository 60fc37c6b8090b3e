/*
 * Pairs a page of notices, inherited from PageEntity, with one separate notice in read_data. Each
 * NoticeDetailsEntity is mostly read-only, but is_read and read_num have setters, so the read
 * state and count can be changed on the object without reloading the page. The creation time is
 * shortened for display through DataFormat.
 */
package com.welvenor.sharemall.data.entity;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.sharemall.data.entity.DataFormat;

/**
 * A page of the user's notices, and the newest unread one (read_data, null when all are read).
 */
public class UserNoticeEntity extends PageEntity<UserNoticeEntity.NoticeDetailsEntity> {

    private NoticeDetailsEntity read_data;

    public NoticeDetailsEntity getRead_data() {
        return read_data;
    }

    /**
     * A notice. link_type 2 opens param as a web address; other types show content. is_read is 1
     * once read.
     */
    public static class NoticeDetailsEntity extends BaseEntity {

        private int notice_id;
        private String title;
        private String content;
        private String param;
        private int link_type;
        private int is_read;
        private int read_num;
        private String create_time;

        public int getNotice_id() {
            return notice_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getParam() {
            return param;
        }

        public int getLink_type() {
            return link_type;
        }

        public int getIs_read() {
            return is_read;
        }

        /**
         * Only stores the value on this object; nothing here tells the server that the notice was
         * read.
         */
        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public int getRead_num() {
            return read_num;
        }

        /**
         * Stores the given number as it is, so any increment is up to the caller.
         */
        public void setRead_num(int read_num) {
            this.read_num = read_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        /**
         * Formats create_time through DataFormat.formatTime with "MM-dd HH:mm", keeping month,
         * day, hour and minute and dropping the year and seconds.
         */
        public String getMMDDHHMMCreate_time() {
            return DataFormat.formatTime(create_time, "MM-dd HH:mm");
        }
    }
}
