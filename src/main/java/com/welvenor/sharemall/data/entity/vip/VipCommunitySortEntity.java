/*
 * Holds the fan filter as mutable fields, each with a setter. A screen can fill it in step by step
 * and use one object for both the list query and the notice. Every value stays a string, the
 * income bounds included.
 */
package com.welvenor.sharemall.data.entity.vip;

import com.welvenor.baselibrary.data.entity.BaseEntity;

import java.util.List;

/**
 * The filter of the fans screen, also used to send a notice to the fans it selects.
 */
public class VipCommunitySortEntity extends BaseEntity {

    private String level;
    private String relation;
    private String min_income;
    private String max_income;
    /**
     * Null until setPush_uids is called; the setter stores the list reference it is given.
     */
    private List<String> push_uids;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getMin_income() {
        return min_income;
    }

    public void setMin_income(String min_income) {
        this.min_income = min_income;
    }

    public String getMax_income() {
        return max_income;
    }

    public void setMax_income(String max_income) {
        this.max_income = max_income;
    }

    public List<String> getPush_uids() {
        return push_uids;
    }

    public void setPush_uids(List<String> push_uids) {
        this.push_uids = push_uids;
    }
}
