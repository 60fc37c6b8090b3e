package com.welvenor.sharemall.data.entity.vip;

import com.welvenor.baselibrary.data.entity.BaseEntity;

import java.util.List;

/**
 * The upgrade tasks of the user's next VIP level; top_level is 1 at the highest level.
 */
public class VipRuleEntity extends BaseEntity {

    private int top_level;
    private List<ListBean> list;

    public int getTop_level() {
        return top_level;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * How far the user is towards the next level, from 0 to 100: the mean of the tasks' shares
     * done, each counted at most full. 0 without tasks.
     */
    public float getProgress() {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        float sum = 0;
        for (ListBean task : list) {
            if (task.total_num > 0) {
                sum += Math.min(task.num / task.total_num, 1F);
            } else {
                sum += 1F;
            }
        }
        return sum / list.size() * 100F;
    }

    /**
     * One upgrade task: done num of total_num. type says where the task is done (2 income, 3
     * share picture, 4 invited users, others the home page).
     */
    public static class ListBean extends BaseEntity {

        private int type;
        private String title;
        private float num;
        private float total_num;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public float getNum() {
            return num;
        }

        public float getTotal_num() {
            return total_num;
        }
    }
}
