/*
 * Describes one good of an order and turns its codes into what the order screens show. isSecKill
 * tests activity_type, while isCanApplyRefund and getStatusFormat both read status. getShowPrice
 * formats sku_price through DataFormat.yuan. team_info is returned as stored, and nothing here
 * checks it against activity_type.
 */
package com.welvenor.sharemall.data.entity.order;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.utils.ResourceUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.DataFormat;
import com.welvenor.sharemall.data.entity.groupon.GrouponTeamEntity;

/**
 * One good of an order. status: 1 paid, 2 delivered, 3 refunding, 4 refunded, 5 refund closed,
 * 7 commented. A group-buy good carries its team in team_info.
 */
public class OrderSkusEntity extends BaseEntity {

    private String id;
    private String item_id;
    private int item_type;
    /**
     * activity_type 1 marks a seckill good; the field has a setter but no getter, so it is read
     * only through isSecKill.
     */
    private int activity_type;
    private String spu_name;
    private String img_url;
    private String value_names;
    private String num;
    private String sku_price;
    private String sub_total;
    /**
     * Code 6 is not among the listed codes, so, like any unlisted value, it gives an empty status
     * text and no refund button.
     */
    private int status;
    private GrouponTeamEntity team_info;

    public String getId() {
        return id;
    }

    public String getItem_id() {
        return item_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public String getSpu_name() {
        return spu_name;
    }

    public void setSpu_name(String spu_name) {
        this.spu_name = spu_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getValue_names() {
        return value_names;
    }

    public void setValue_names(String value_names) {
        this.value_names = value_names;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSku_price() {
        return sku_price;
    }

    public void setSku_price(String sku_price) {
        this.sku_price = sku_price;
    }

    public String getSub_total() {
        return sub_total;
    }

    public int getStatus() {
        return status;
    }

    public GrouponTeamEntity getTeam_info() {
        return team_info;
    }

    public boolean isSecKill() {
        return activity_type == 1;
    }

    public String getShowPrice() {
        return DataFormat.yuan(sku_price);
    }

    /**
     * A paid good has the after-sales button: it applies for a refund, or opens the refund
     * already applied for.
     */
    public boolean isCanApplyRefund() {
        // The range 1 to 5 runs up to refund closed, so a good that is refunding, refunded or
        // closed keeps the button, while 0 and 7 do not get it; for example, status 4 gives true
        // and status 7 gives false.
        return status >= 1 && status <= 5;
    }

    /**
     * Only codes 3, 4, 5 and 7 have a text; codes 1 and 2 fall to the empty string, so paid or
     * delivered goods show no status label.
     */
    public String getStatusFormat() {
        switch (status) {
            case 3:
                return ResourceUtils.getString(R.string.sharemall_refund_status_ing);
            case 4:
                return ResourceUtils.getString(R.string.sharemall_refund_status_success);
            case 5:
                return ResourceUtils.getString(R.string.sharemall_refund_status_closed);
            case 7:
                return ResourceUtils.getString(R.string.sharemall_order_status_commented);
            default:
                return "";
        }
    }
}
