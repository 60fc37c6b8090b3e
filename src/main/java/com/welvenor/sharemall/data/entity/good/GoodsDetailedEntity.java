package com.welvenor.sharemall.data.entity.good;

import android.text.TextUtils;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ResourceUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.DataFormat;
import com.welvenor.sharemall.data.entity.StoreEntity;

import java.util.List;

/**
 * A good as the detail page, the cart and the order form use it. status 5 is on sale.
 * activity_type is 0 for a plain good, 1 for a seckill and 2 for a group buy; the times of a
 * seckill come from meItemActivity and the server's now_time. In the cart, num is the quantity,
 * cart_id the cart row and checked the row's check box.
 */
public class GoodsDetailedEntity extends BaseEntity {

    private String item_id;
    private String title;
    private String remark;
    private String img_url;
    private List<String> itemImgs;
    private String short_video_url;
    private String price;
    private String old_price;
    private String max_old_price;
    private String share;
    private String stock;
    private String deal_num;
    private String postage;
    private int status;
    private int item_type;
    private int activity_type;
    private int is_seckill;
    private int is_abroad;
    private int is_collection;
    private String can_buy;
    private String service;
    private String shop_id;
    private StoreEntity shop;
    private String ivid;
    private String num;
    private String cart_id;
    private String value_names;
    private String rich_text;
    private String param;
    private String buy_rich_text;
    private String item_buy_item;
    private String total_level;
    private String now_time;
    private CommentEntity meCommet;
    private ItemActivityBean meItemActivity;
    private List<GoodsLabelEntity> meLabels;
    private List<MeNaturesBean> meNatures;
    private GroupItemBean groupItem;
    private boolean checked;
    private int activityStatus;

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

    public List<String> getItemImgs() {
        return itemImgs;
    }

    public String getShort_video_url() {
        return short_video_url;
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

    public String getMax_old_price() {
        return max_old_price;
    }

    public String getShare() {
        return share;
    }

    public String getStock() {
        return stock;
    }

    public String getDeal_num() {
        return deal_num;
    }

    public String getPostage() {
        return postage;
    }

    public int getStatus() {
        return status;
    }

    public int getItem_type() {
        return item_type;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public int getIs_abroad() {
        return is_abroad;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public String getCan_buy() {
        return can_buy;
    }

    public void setCan_buy(String can_buy) {
        this.can_buy = can_buy;
    }

    public String getService() {
        return service;
    }

    public String getShop_id() {
        return shop_id;
    }

    public StoreEntity getShop() {
        return shop;
    }

    public String getIvid() {
        return ivid;
    }

    public void setIvid(String ivid) {
        this.ivid = ivid;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCart_id() {
        return cart_id;
    }

    public String getValue_names() {
        return value_names;
    }

    public String getRich_text() {
        return rich_text;
    }

    public String getParam() {
        return param;
    }

    public String getBuy_rich_text() {
        return buy_rich_text;
    }

    public String getItem_buy_item() {
        return item_buy_item;
    }

    public String getTotal_level() {
        return total_level;
    }

    public CommentEntity getMeCommet() {
        return meCommet;
    }

    public void setMeCommet(CommentEntity meCommet) {
        this.meCommet = meCommet;
    }

    public ItemActivityBean getMeItemActivity() {
        return meItemActivity;
    }

    public List<GoodsLabelEntity> getMeLabels() {
        return meLabels;
    }

    public List<MeNaturesBean> getMeNatures() {
        return meNatures;
    }

    public GroupItemBean getGroupItem() {
        return groupItem;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getIs_seckill() {
        return is_seckill == 1;
    }

    /**
     * -1 before the activity starts, 0 while it runs, 1 after it ended; the detail page sets it
     * from its countdown.
     */
    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public boolean isSecKill() {
        return activity_type == 1;
    }

    public boolean isGroupItem() {
        return activity_type == 2 && groupItem != null;
    }

    /**
     * Start of the seckill in milliseconds, 0 without a seckill activity.
     */
    public long getSecKillStartTime() {
        return meItemActivity == null ? 0 : DataFormat.toMillis(meItemActivity.start_time);
    }

    public long getSecKillEndTime() {
        return meItemActivity == null ? 0 : DataFormat.toMillis(meItemActivity.end_time);
    }

    /**
     * The server's time when it sent this good, in milliseconds.
     */
    public long getServiceTime() {
        return DataFormat.toMillis(now_time);
    }

    /**
     * The price a buyer pays for one piece.
     */
    public String getRealPrice() {
        return price;
    }

    /**
     * True when the good cannot be bought: off sale, out of stock, or a seckill that has ended.
     */
    public boolean unableBuy() {
        return status != 5 || ListUtils.toInt(stock) <= 0
                || (isSecKill() && getServiceTime() > getSecKillEndTime());
    }

    public String getShowPrice() {
        return DataFormat.yuan(price);
    }

    public String getShowOldPrice() {
        return DataFormat.yuan(old_price);
    }

    /**
     * The share earning with its currency sign.
     */
    public String getShowShare() {
        return DataFormat.yuan(share);
    }

    /**
     * The share earning as a number with two decimals, for the "earn"/"save" texts.
     */
    public String getShareString() {
        return DataFormat.twoDecimals(share);
    }

    /**
     * True when sharing this good earns something.
     */
    public boolean getShareShow() {
        return ListUtils.toDouble(share) > 0;
    }

    /**
     * The label put before the title of a group-buy good, empty for other goods.
     */
    public String getGroupLabel() {
        return isGroupItem() ? ResourceUtils.getString(R.string.sharemall_groupon_label) : "";
    }

    /**
     * The share earning of the group price, with two decimals.
     */
    public String getGroupShareRestString() {
        return groupItem == null ? getShareString() : groupItem.getGroupShareString();
    }

    public String transferDealNum() {
        return DataFormat.count(deal_num);
    }

    /**
     * The seckill a good takes part in. old_item_id is the plain good the seckill was made from.
     */
    public static class ItemActivityBean extends BaseEntity {

        private String seckill_item_id;
        private String old_item_id;
        private String start_time;
        private String end_time;

        public String getSeckill_item_id() {
            return seckill_item_id;
        }

        public String getOld_item_id() {
            return old_item_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }

    /**
     * One service promise of the good (free shipping, returns...).
     */
    public static class MeNaturesBean extends BaseEntity {

        private String name;
        private String remark;
        private String icon;

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getIcon() {
            return icon;
        }
    }

    /**
     * The group buy of a good: how many make a team, its price, its time, and team_id, the team
     * the buyer chose to join (empty to open a new team).
     */
    public static class GroupItemBean extends BaseEntity {

        private String number;
        private String price;
        private String share;
        private String start_time;
        private String end_time;
        private String now_time;
        private int is_join;
        private String push_status;
        private String team_id;

        public String getNumber() {
            return number;
        }

        public String getPrice() {
            return price;
        }

        public String getShare() {
            return share;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getNow_time() {
            return now_time;
        }

        public String getPush_status() {
            return push_status;
        }

        public void setPush_status(String push_status) {
            this.push_status = push_status;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        /**
         * True once the group buy has started by the server's time.
         */
        public boolean isStarted() {
            return DataFormat.toMillis(start_time) <= DataFormat.toMillis(now_time);
        }

        /**
         * True when the user is already in a team of this group buy.
         */
        public boolean joinedGroup() {
            return is_join == 1;
        }

        /**
         * The share earning of the group price, with two decimals.
         */
        public String getGroupShareString() {
            return DataFormat.twoDecimals(share);
        }

        /**
         * The label of the reminder button: remind me until the user asked for a reminder
         * (push_status set), booked after.
         */
        public String buttonType() {
            return ResourceUtils.getString(TextUtils.isEmpty(push_status)
                    ? R.string.sharemall_groupon_remind_me : R.string.sharemall_booked);
        }
    }
}
