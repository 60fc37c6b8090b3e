/*
 * Holds one good of a list, with every field readable and writable, so list entries can be built
 * or edited in code as well as loaded. Money and sales counts stay strings and are formatted only
 * on demand through DataFormat. checked is a client-side selection flag that loading does not
 * depend on.
 */
package com.welvenor.sharemall.data.entity.good;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.sharemall.data.entity.DataFormat;

/**
 * A good in a list. checked is the selection state of the store's goods manager.
 */
public class GoodsListEntity extends BaseEntity {

    private String item_id;
    private String title;
    private String remark;
    private String img_url;
    private String price;
    private String old_price;
    private String share;
    private String deal_num;
    private int sort;
    private int is_hand_shop;
    private boolean checked;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOld_price() {
        return old_price;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getDeal_num() {
        return deal_num;
    }

    public void setDeal_num(String deal_num) {
        this.deal_num = deal_num;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIs_hand_shop() {
        return is_hand_shop;
    }

    public void setIs_hand_shop(int is_hand_shop) {
        this.is_hand_shop = is_hand_shop;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Price passed through DataFormat.yuan, the same helper GoodsDetailedEntity uses for its shown
     * price.
     */
    public String getShowPrice() {
        return DataFormat.yuan(price);
    }

    /**
     * Same price through DataFormat.twoDecimals rather than yuan; the share getter below does the
     * same for share, matching GoodsDetailedEntity.getShareString.
     */
    public String getStringTwoDecPrice() {
        return DataFormat.twoDecimals(price);
    }

    public String getStringTwoDecShare() {
        return DataFormat.twoDecimals(share);
    }

    /**
     * True when sharing this good earns something.
     */
    public boolean getShareShow() {
        // A share that parses to zero or below hides the earning; only a strictly positive value
        // shows it.
        return ListUtils.toDouble(share) > 0;
    }

    /**
     * Sales count passed through DataFormat.count, as GoodsDetailedEntity does for its deal_num.
     */
    public String transferDealNum() {
        return DataFormat.count(deal_num);
    }
}
