/*
 * Records one change of points and builds its signed display amount.
 */
package com.welvenor.sharemall.data.entity.user;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * A change of the user's points: type 1 earned, 2 spent.
 */
public class MineIntegralDetailsEntity extends BaseEntity {

    private int type;
    private String coin;
    private String remark;
    private String update_time;

    public int getType() {
        return type;
    }

    public String getCoin() {
        return coin;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdate_time() {
        return update_time;
    }

    /**
     * Only type 2 gets a minus and any other type, including 0, gets a plus; for example, type 2
     * with coin "30" gives "-30", and a null coin gives "+null".
     */
    public String getRealCoin() {
        return (type == 2 ? "-" : "+") + coin;
    }
}
