/*
 * Holds one group-buy record for a user, with its linked goods, and turns the integer status into
 * button labels. Status 0, 1 and 2 each pick a string resource through ResourceUtils. getButton
 * gives one label, while getLeftButton and getRightButton split the actions into two slots and
 * return null where a slot has no button. Any other status gives no label from any of the three.
 */
package com.welvenor.sharemall.data.entity.groupon;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.utils.ResourceUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;

import java.io.Serializable;

public class ExtensionGroupEntity extends BaseEntity implements Serializable{

    private String id;
    private String uid;
    private String item_id;
    /**
     * Drives all three button getters, and only 0, 1 and 2 map to labels.
     */
    private int    status;
    private String status_name;
    private String create_time;
    private String group_team_id;
    private GoodsDetailedEntity item;

    /**
     * Returns an empty string, not null, for a status outside 0 to 2, unlike the left and right
     * button getters.
     */
    public String getButton() {
        int reId;
        switch (status) {
            case 0:
                reId = R.string.sharemall_groupon_invite_friend_join;
                break;
            case 1:
                reId = R.string.sharemall_open_again;
                break;
            case 2:
                reId = R.string.sharemall_groupon_reopen;
                break;
            default:
                return "";
        }
        return ResourceUtils.getString(reId);
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getGroup_team_id() {
        return group_team_id;
    }

    public String getId() {
        return id;
    }

    public GoodsDetailedEntity getItem() {
        return item;
    }

    public String getItem_id() {
        return item_id;
    }

    /**
     * Status 1 and 2 share the sharemall_order_delete label. Status 0 and unknown values return
     * null, so the left slot can be left empty.
     */
    public String getLeftButton() {
        int reId;
        switch (status) {
            case 0:
                return null;
            case 1:
            case 2:
                reId = R.string.sharemall_order_delete;
                break;
            default:
                return null;
        }
        return ResourceUtils.getString(reId);
    }

    /**
     * Only status 0 gets a label, and it is the same invite resource getButton uses for 0. Every
     * other status returns null.
     */
    public String getRightButton() {
        int reId;
        switch (status) {
            case 0:
                reId = R.string.sharemall_groupon_invite_friend_join;
                break;
            case 1:
            case 2:
                return null;
            default:
                return null;
        }
        return ResourceUtils.getString(reId);
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getUid() {
        return uid;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGroup_team_id(String group_team_id) {
        this.group_team_id = group_team_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItem(GoodsDetailedEntity item) {
        this.item = item;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
