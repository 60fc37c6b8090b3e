/*
 * Holds a member's store page data: an introduction that can be edited and a read-only list of
 * banners, each with its own id and picture address.
 */
package com.welvenor.sharemall.data.entity.vip;

import com.welvenor.baselibrary.data.entity.BaseEntity;

import java.util.List;

/**
 * A member's store: its introduction and its banner pictures.
 */
public class VipStoreEntity extends BaseEntity {

    private String introduction;
    private List<BannerBean> banner;

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<BannerBean> getBanner() {
        // Returns the held list itself, so changes to it show in this object; there is no null
        // check.
        return banner;
    }

    public static class BannerBean extends BaseEntity {

        private String banner_id;
        private String img_url;

        public String getBanner_id() {
            return banner_id;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
