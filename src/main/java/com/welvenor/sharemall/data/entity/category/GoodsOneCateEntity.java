package com.welvenor.sharemall.data.entity.category;

import com.welvenor.baselibrary.data.entity.BaseEntity;

import java.util.List;

/**
 * A first-level goods category with its second-level ones. check marks the category chosen in
 * the category screen.
 */
public class GoodsOneCateEntity extends BaseEntity {

    private String mcid;
    private String name;
    private List<GoodsTwoCateEntity> second_category;
    private boolean check;

    public String getMcid() {
        return mcid;
    }

    public String getName() {
        return name;
    }

    public List<GoodsTwoCateEntity> getSecond_category() {
        return second_category;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
