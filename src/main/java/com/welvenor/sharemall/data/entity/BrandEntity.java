/*
 * Holds one day of the brand list with its goods in nested ItemListBean objects, all read-only
 * through getters.
 */
package com.welvenor.sharemall.data.entity;

import com.welvenor.baselibrary.data.entity.BaseEntity;

import java.util.List;

/**
 * One day of the brand list: its date, how many goods it has and those goods.
 */
public class BrandEntity extends BaseEntity {

    private String recommen_date;
    /**
     * Kept as the server's text and not checked here against the length of item_list.
     */
    private String size;
    private List<ItemListBean> item_list;

    public String getRecommen_date() {
        return recommen_date;
    }

    public String getSize() {
        return size;
    }

    public List<ItemListBean> getItem_list() {
        return item_list;
    }

    /**
     * One good of a brand day.
     */
    public static class ItemListBean extends BaseEntity {

        private String item_id;
        private String title;
        private String remark;
        private String img_url;
        private String price;
        private String old_price;
        /**
         * Prices and the deal count stay strings as sent; DataFormat can turn them into shown
         * text, e.g. yuan("12.5") gives "¥12.50" and count("12345") gives "1.2万".
         */
        private String deal_num;

        public String getItem_id() {
            return item_id;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getPrice() {
            return price;
        }

        public String getOld_price() {
            return old_price;
        }

        public String getDeal_num() {
            return deal_num;
        }
    }
}
