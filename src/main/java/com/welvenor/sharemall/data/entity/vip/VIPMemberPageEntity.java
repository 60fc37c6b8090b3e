package com.welvenor.sharemall.data.entity.vip;

import com.welvenor.baselibrary.data.entity.PageEntity;

/**
 * A page of fans with the counts of fans, of fans who ordered and of fans who did not.
 */
public class VIPMemberPageEntity<T> extends PageEntity<T> {

    private String fans_num;
    private String fans_order_num;
    private String fans_no_order_num;

    public String getFans_num() {
        return fans_num;
    }

    public String getFans_order_num() {
        return fans_order_num;
    }

    public String getFans_no_order_num() {
        return fans_no_order_num;
    }
}
