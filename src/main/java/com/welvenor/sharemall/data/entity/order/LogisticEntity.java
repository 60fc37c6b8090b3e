/*
 * Holds a parcel's tracking number, the carrier's name and its list of tracking steps.
 */
package com.welvenor.sharemall.data.entity.order;

import com.welvenor.baselibrary.data.entity.BaseEntity;

import java.util.List;

/**
 * The tracking of a parcel, newest step first.
 */
public class LogisticEntity extends BaseEntity {

    private String mail_no;
    private String mail_name;
    /**
     * The steps keep the order they were loaded in; this class does not sort them.
     */
    private List<ListBean> list;

    public String getMail_no() {
        return mail_no;
    }

    public String getMail_name() {
        return mail_name;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One tracking step: when it happened and what happened, both kept as strings as loaded.
     */
    public static class ListBean extends BaseEntity {

        private String time;
        private String content;

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
