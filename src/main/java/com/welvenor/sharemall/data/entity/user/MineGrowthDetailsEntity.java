package com.welvenor.sharemall.data.entity.user;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * A change of the user's growth value. type 1 adds coin growth, 2 takes it away; type_name
 * says what the change was for.
 */
public class MineGrowthDetailsEntity extends BaseEntity {

    private int type;
    private String type_name;
    private String coin;
    private String update_time;

    public int getType() {
        return type;
    }

    public String getCoin() {
        return coin;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getTypeStr() {
        return type_name;
    }

    public String getRealCoin() {
        return (type == 2 ? "-" : "+") + coin;
    }
}
