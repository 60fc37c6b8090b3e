/*
 * Collects a delivery address id, the goods items with their quantity strings, and a buy flag that
 * starts as true. getGoodsIds walks item_list and pulls out only the item ids, in list order and
 * keeping duplicates.
 */
package com.welvenor.sharemall.data.entity.order;

import java.util.ArrayList;
import java.util.List;

public class FillExpressFeeEntity {

    private String address_id;
    /**
     * Starts as an empty list so getGoodsIds works before setItem_list is called. getGoodsIds
     * needs it non-null, because its loop dereferences it.
     */
    private List<ItemListBean> item_list = new ArrayList<>();
    private boolean isBuy = true;

    public FillExpressFeeEntity() {
    }

    public String getAddress_id() {
        return address_id;
    }

    /**
     * Builds a new list on each call, so changes to the result don't reach item_list. An empty
     * item_list gives an empty result.
     */
    public List<String> getGoodsIds() {
        List<String> goodsIds = new ArrayList<>();
        for (ItemListBean listBean : item_list) {
            goodsIds.add(listBean.getItem_id());
        }
        return goodsIds;
    }

    public List<ItemListBean> getItem_list() {
        return item_list;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setItem_list(List<ItemListBean> item_list) {
        this.item_list = item_list;
    }

    /**
     * Has no no-argument constructor, so each item is built with both its id and its quantity
     * string.
     */
    public static class ItemListBean {

        private String item_id;
        private String num;

        public ItemListBean(String item_id, String num) {
            this.item_id = item_id;
            this.num = num;
        }

        public String getItem_id() {
            return item_id;
        }

        public String getNum() {
            return num;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
