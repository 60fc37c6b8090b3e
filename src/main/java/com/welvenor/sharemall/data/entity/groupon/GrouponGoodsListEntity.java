/*
 * Holds one goods entry of a group-buy listing as strings and int flags, and derives display text
 * from them. buttonType and isBooked read is_start and push_status to choose between the
 * sharemall_groupon, remind-me and booked states. getTitle prefixes cross-border items, startDate
 * reformats the start time, and transferBuyItem shortens large counts. Numeric text such as
 * group_share and item_buy_item is parsed through ListUtils on each call rather than stored as
 * numbers.
 */
package com.welvenor.sharemall.data.entity.groupon;

import android.text.TextUtils;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.utils.DateUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ResourceUtils;
import com.welvenor.sharemall.R;

public class GrouponGoodsListEntity extends BaseEntity{

    /**
     * Compared with 1 in getTitle; any other value leaves the title without a prefix.
     */
    private int    is_abroad;
    /**
     * buttonType treats only 0 as not started, while isBooked needs exactly 1.
     */
    private int    is_start;
    private String group_share;
    private String item_id;
    private String group_img;
    private String deal_num;
    private String old_price;
    private String price;
    private String title;
    private String status;
    private String shop_id;
    private String item_type;
    private String start_time;
    private String end_time;
    private String number;

    private String sort;
    private String stock;
    /**
     * Only its emptiness is read: empty or null selects the remind-me label, and non-empty marks a
     * booking.
     */
    private String push_status;
    private String item_buy_item;
    private String remark;

    /**
     * Nested conditional: is_start 0 gives sharemall_groupon. For any other is_start, an empty or
     * null push_status gives sharemall_groupon_remind_me and a non-empty one gives
     * sharemall_booked.
     */
    public String buttonType() {
        int type = is_start == 0 ? R.string.sharemall_groupon
                :TextUtils.isEmpty(push_status)
                ? R.string.sharemall_groupon_remind_me : R.string.sharemall_booked;
        return ResourceUtils.getString(type);
    }

    public String getDeal_num() {
        return deal_num;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getGroup_img() {
        return group_img;
    }

    public String getGroup_share() {
        return group_share;
    }

    public int getIs_abroad() {
        return is_abroad;
    }

    public int getIs_start() {
        return is_start;
    }

    public String getItem_buy_item() {
        return item_buy_item;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem_type() {
        return item_type;
    }

    public String getNumber() {
        return number;
    }

    public String getOld_price() {
        return old_price;
    }

    public String getPrice() {
        return price;
    }

    public String getPush_status() {
        return push_status;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * True only when group_share parses to a number above zero, so zero or negative values give
     * false.
     */
    public boolean getShareShow() {
        return ListUtils.parseDouble(getGroup_share()) > 0;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getSort() {
        return sort;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public String getStock() {
        return stock;
    }

    /**
     * Builds the prefixed text in a local variable, so the stored title stays unchanged and
     * repeated calls don't stack prefixes.
     */
    public String getTitle() {
        String title = this.title;
        if (is_abroad == 1) {
            title = ResourceUtils.getString(R.string.sharemall_title_cross_border_purchase) + title;
        }
        return title;
    }

    /**
     * Agrees with the booked branch of buttonType only when is_start is exactly 1.
     */
    public boolean isBooked() {
        return is_start == 1 && !TextUtils.isEmpty(push_status);
    }

    public void setDeal_num(String deal_num) {
        this.deal_num = deal_num;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGroup_img(String group_img) {
        this.group_img = group_img;
    }

    public void setGroup_share(String group_share) {
        this.group_share = group_share;
    }

    public void setIs_abroad(int is_abroad) {
        this.is_abroad = is_abroad;
    }

    public void setIs_start(int is_start) {
        this.is_start = is_start;
    }

    public void setItem_buy_item(String item_buy_item) {
        this.item_buy_item = item_buy_item;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPush_status(String push_status) {
        this.push_status = push_status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Parses start_time in yyyy-MM-dd HH:mm:ss form and rewrites it as month, day and hour with
     * Chinese unit marks. It then appends the sharemall_groupon_open text. Any exception from
     * parsing or formatting is printed and gives an empty string.
     */
    public String startDate() {
        try {
            return DateUtils.formatDate(DateUtils.parseDate(start_time, "yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH点")
                    + ResourceUtils.getString(R.string.sharemall_groupon_open);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Counts of 10000 or more are shown in units of 万
    public String transferBuyItem() {
        // For example, 25000 parses to 25000.0, is divided to 2.5 and returns 2.5万. Exactly 10000
        // gives 1.0万, because a double is concatenated. Smaller counts return the raw string
        // unchanged.
        if (ListUtils.parseDouble(getItem_buy_item()) >= 10000) {
            return ListUtils.parseDouble(getItem_buy_item()) / 10000 + "万";
        }
        return getItem_buy_item();
    }
}
