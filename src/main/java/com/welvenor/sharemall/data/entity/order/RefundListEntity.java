/*
 * Extends the refund details with the flat fields of the one good a list row shows, so a row can
 * also use the inherited status methods. Both button texts are fixed resource strings and do not
 * depend on the refund's step.
 */
package com.welvenor.sharemall.data.entity.order;

import com.welvenor.baselibrary.utils.ResourceUtils;
import com.welvenor.sharemall.R;

/**
 * A refund in the after-sales list: the refund with the one good it is for.
 */
public class RefundListEntity extends RefundDetailsEntity {

    private String item_img;
    private String spu_name;
    private String sku_price;
    private String value_name;
    private String num;
    private int activity_type;

    public String getItem_img() {
        return item_img;
    }

    public String getSpu_name() {
        return spu_name;
    }

    public String getSku_price() {
        return sku_price;
    }

    public String getValue_name() {
        return value_name;
    }

    public String getNum() {
        return num;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public String getLeftBtnText() {
        return ResourceUtils.getString(R.string.sharemall_contact_service);
    }

    public String getRightBtnText() {
        return ResourceUtils.getString(R.string.sharemall_refund_see_details);
    }
}
