package com.welvenor.sharemall.data.entity.floor;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.sharemall.data.entity.DataFormat;

/**
 * A good of a seckill scene.
 */
public class SeckillItemList extends BaseEntity {

    private String item_id;
    private String title;
    private String remark;
    private String seckill_img;
    private String price;
    private String share;
    private String deal_num;
    private int is_end;

    public String getItem_id() {
        return item_id;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getSeckill_img() {
        return seckill_img;
    }

    public String getPrice() {
        return price;
    }

    public String getShare() {
        return share;
    }

    public String getDeal_num() {
        return deal_num;
    }

    /**
     * True once the seckill of this good has ended.
     */
    public boolean getIsEnd() {
        // Only exactly 1 counts as ended; 0, the unset default, or any other value reads as still
        // running.
        return is_end == 1;
    }

    public boolean getShareShow() {
        // share is text, so it is parsed before comparing: "0" gives false and "2.5" gives true,
        // since 2.5 > 0.
        return ListUtils.toDouble(share) > 0;
    }

    public String transferDealNum() {
        // deal_num stays raw text and is passed to DataFormat.count only for display.
        return DataFormat.count(deal_num);
    }
}
