/*
 * Groups three income totals, one per period, each in the same TotalBean whose income stays a
 * string. None of the three is checked for null here.
 */
package com.welvenor.sharemall.data.entity.vip;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * A member's income today, this month and in total.
 */
public class MyVIPIncomeInfoEntity extends BaseEntity {

    private TotalBean today;
    private TotalBean month;
    private TotalBean total;

    public TotalBean getToday() {
        return today;
    }

    public TotalBean getMonth() {
        return month;
    }

    public TotalBean getTotal() {
        return total;
    }

    /**
     * Shared wrapper for one income amount, used by all three periods.
     */
    public static class TotalBean extends BaseEntity {

        private String income;

        public String getIncome() {
            return income;
        }
    }
}
