package com.welvenor.sharemall.data.entity;

import com.welvenor.baselibrary.data.entity.BaseEntity;

import java.util.List;

/**
 * The sign-in record of the month: totals and the signed days.
 */
public class SignRecordEntity extends BaseEntity {

    private int total_days;
    private int rest_days;
    private int growth;
    private int coin;
    private List<ListBean> list;

    public int getTotal_days() {
        return total_days;
    }

    public int getRest_days() {
        return rest_days;
    }

    public int getGrowth() {
        return growth;
    }

    public int getCoin() {
        return coin;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One day of the month; status 1 when the user signed in that day.
     */
    public static class ListBean extends BaseEntity {

        private int day;
        private int status;

        public int getDay() {
            return day;
        }

        public int getStatus() {
            return status;
        }
    }
}
