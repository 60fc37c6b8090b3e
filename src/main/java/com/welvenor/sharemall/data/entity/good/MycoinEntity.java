package com.welvenor.sharemall.data.entity.good;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * The user's points for an order: coin points held, cash the money they may deduct.
 */
public class MycoinEntity extends BaseEntity {

    private int coin;
    private int cash;

    public int getCoin() {
        return coin;
    }

    public int getCash() {
        return cash;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }
}
