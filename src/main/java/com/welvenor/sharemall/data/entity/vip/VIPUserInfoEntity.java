/*
 * Holds a member's VIP state as read-only fields. Only stuck_vip is turned into a boolean here.
 * is_sign, first_vip and the counts stay raw ints for callers to test.
 */
package com.welvenor.sharemall.data.entity.vip;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * A member's VIP state. stuck_vip is 1 for a temporary (commission) VIP, who only sees income;
 * is_sign is 1 once the member signed the withdrawal agreement.
 */
public class VIPUserInfoEntity extends BaseEntity {

    private String nickname;
    private String head_url;
    private int level;
    private String level_name;
    private String share_code;
    /**
     * balance stays a raw string, and no formatter is applied to it here.
     */
    private String balance;
    private int fans;
    private int first_vip;
    private int order_num;
    private int is_sign;
    private String greate_time;
    private int stuck_vip;

    public String getNickname() {
        return nickname;
    }

    public String getHead_url() {
        return head_url;
    }

    public int getLevel() {
        return level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getShare_code() {
        return share_code;
    }

    public String getBalance() {
        return balance;
    }

    public int getFans() {
        return fans;
    }

    public int getFirst_vip() {
        return first_vip;
    }

    public int getOrder_num() {
        return order_num;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public String getGreate_time() {
        return greate_time;
    }

    /**
     * True only for exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isStuckVip() {
        return stuck_vip == 1;
    }
}
