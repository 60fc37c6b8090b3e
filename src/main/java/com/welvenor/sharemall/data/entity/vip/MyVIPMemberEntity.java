/*
 * Holds one fan row as read from the server, all of it read-only, plus one flag that the fans
 * screen changes itself. checked is the only field with a setter, so selection is the only state
 * kept on the client.
 */
package com.welvenor.sharemall.data.entity.vip;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * A fan of a member. checked is the selection of the fans screen (for sending a notice).
 */
public class MyVIPMemberEntity extends BaseEntity {

    private String uid;
    private String nickname;
    private String head_url;
    private String p_nickname;
    /**
     * Kept as the raw int; this class maps it to no meaning.
     */
    private int relation;
    private int team_num;
    private int order_num;
    private String income;
    private String create_time;
    private String become_vip_time;
    /**
     * Starts false on every new object and is never reset here, so a reused list keeps earlier
     * selections.
     */
    private boolean checked;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getP_nickname() {
        return p_nickname;
    }

    public int getRelation() {
        return relation;
    }

    public int getTeam_num() {
        return team_num;
    }

    public int getOrder_num() {
        return order_num;
    }

    public String getIncome() {
        return income;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getBecome_vip_time() {
        return become_vip_time;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
