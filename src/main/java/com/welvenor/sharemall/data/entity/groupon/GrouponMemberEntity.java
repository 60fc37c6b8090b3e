/*
 * Pairs one group-buy team's details with the list of users in it. getUser_list never returns
 * null: on first access with no list it creates an empty one and keeps it. Callers can therefore
 * iterate and add to it directly, and later calls return that same list object.
 */
package com.welvenor.sharemall.data.entity.groupon;

import com.welvenor.baselibrary.data.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class GrouponMemberEntity extends BaseEntity {

    private GrouponTeamEntity    team_info;
    private List<UserListBean> user_list;

    public GrouponTeamEntity getTeam_info() {
        return team_info;
    }

    public List<UserListBean> getUser_list() {
        // Also replaces a null set through setUser_list(null), on the next read.
        if (user_list == null) {
            user_list = new ArrayList<>();
        }
        return user_list;
    }

    public void setTeam_info(GrouponTeamEntity team_info) {
        this.team_info = team_info;
    }

    public void setUser_list(List<UserListBean> user_list) {
        this.user_list = user_list;
    }

    /**
     * Plain member record with no derived values; each field stays null until its setter runs.
     */
    public static class UserListBean {

        private String group_team_id;
        private String order_sku_id;
        private String nickname;
        private String head_url;

        public String getGroup_team_id() {
            return group_team_id;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOrder_sku_id() {
            return order_sku_id;
        }

        public void setGroup_team_id(String group_team_id) {
            this.group_team_id = group_team_id;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOrder_sku_id(String order_sku_id) {
            this.order_sku_id = order_sku_id;
        }
    }
}
