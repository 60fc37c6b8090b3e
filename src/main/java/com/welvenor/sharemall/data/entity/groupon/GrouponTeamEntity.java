/*
 * Describes one group-buy team: member counts, timing fields and one user's uid, nickname and
 * avatar URL. It implements MillisecondHolder, exposing a long millisecond value through
 * getMillisecond and setMillisecond. statusName and groupSuccess both read the integer status,
 * which starts at -1. As a result, an unset team shows no status text and counts as successful
 * only when left_number parses to 0. buttonType reads the isJoin flag, which callers set
 * separately through setJoin.
 */
package com.welvenor.sharemall.data.entity.groupon;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ResourceUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.widget.countdown.MillisecondHolder;

public class GrouponTeamEntity extends BaseEntity implements MillisecondHolder{
    private String now_number;
    private String left_number;
    private String end_time;
    private long millisecond;
    private String now_time;
    private String group_team_id;
    /**
     * -1 lies outside the 0 to 2 range that statusName maps, so it gives an empty string until a
     * real status is set.
     */
    private int status = -1;
    private int second;
    private String success_time;
    private String uid;
    private String nickname;
    private String head_url;
    /**
     * Defaults to false, so buttonType shows sharemall_go_groupon until setJoin(true) is called.
     */
    private boolean isJoin;

    public String buttonType() {
        int resId = isJoin ? R.string.sharemall_groupon_join_already
                : R.string.sharemall_go_groupon;
        return ResourceUtils.getString(resId);
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getGroup_team_id() {
        return group_team_id;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getLeft_number() {
        return left_number;
    }

    @Override
    public long getMillisecond() {
        return millisecond;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNow_number() {
        return now_number;
    }

    public String getNow_time() {
        return now_time;
    }

    public int getSecond() {
        return second;
    }

    public int getStatus() {
        return status;
    }

    public String getSuccess_time() {
        return success_time;
    }

    public String getUid() {
        return uid;
    }

    /**
     * The Object cast makes the compiler pick the ListUtils.parseInt overload that takes Object.
     * Either condition alone is enough: no places left, or status 1.
     */
    public boolean groupSuccess() {
        return ListUtils.parseInt((Object) left_number) == 0 || status == 1;
    }

    public boolean isJoin() {
        return isJoin;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGroup_team_id(String group_team_id) {
        this.group_team_id = group_team_id;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    public void setLeft_number(String left_number) {
        this.left_number = left_number;
    }

    @Override
    public void setMillisecond(long millisecond) {
        this.millisecond = millisecond;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNow_number(String now_number) {
        this.now_number = now_number;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess_time(String success_time) {
        this.success_time = success_time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String statusName() {
        int reId;
        switch (status) {
            case 0:
                reId = R.string.sharemall_groupon_order_ing;
                break;
            case 1:
                reId = R.string.sharemall_groupon_success;
                break;
            case 2:
                reId = R.string.sharemall_groupon_fail;
                break;
            default:
                return "";
        }
        return ResourceUtils.getString(reId);
    }
}
