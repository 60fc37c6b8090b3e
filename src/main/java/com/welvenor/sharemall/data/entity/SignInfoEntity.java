package com.welvenor.sharemall.data.entity;

import com.welvenor.baselibrary.data.entity.BaseEntity;

import java.util.List;

/**
 * Today's sign-in state: whether the user signed in (is_sign 1), the days signed in a row, the
 * coins today's sign-in gives, and the rewards of the sign-in calendar.
 */
public class SignInfoEntity extends BaseEntity {

    private int is_sign;
    private int continue_day;
    private int config_day;
    private String receive_coin;
    private String coupon_value;
    private List<ListBean> list;

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public int getContinue_day() {
        return continue_day;
    }

    public void setContinue_day(int continue_day) {
        this.continue_day = continue_day;
    }

    public int getConfig_day() {
        return config_day;
    }

    public String getReceive_coin() {
        return receive_coin;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The reward of one day of the sign-in calendar.
     */
    public static class ListBean extends BaseEntity {

        private String name;
        private String score;

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }
    }
}
