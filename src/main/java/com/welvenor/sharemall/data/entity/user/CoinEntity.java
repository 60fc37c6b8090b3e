package com.welvenor.sharemall.data.entity.user;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * A coin of the user's wallet, as the coin and pay password screens show it.
 */
public class CoinEntity extends BaseEntity {

    private String coinName;
    private int coinIcon;
    private String usedNum;
    private String usedCny;

    public String getCoinName() {
        return coinName;
    }

    public int getCoinIcon() {
        return coinIcon;
    }

    public String getUsedNum() {
        return usedNum;
    }

    public String getUsedCny() {
        return usedCny;
    }
}
