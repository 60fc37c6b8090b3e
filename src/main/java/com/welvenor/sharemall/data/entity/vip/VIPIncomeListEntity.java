/*
 * One income record: title, amount and creation time, kept as raw strings. price has no formatting
 * helper here.
 */
package com.welvenor.sharemall.data.entity.vip;

import com.welvenor.baselibrary.data.entity.BaseEntity;

public class VIPIncomeListEntity extends BaseEntity {

    private String title;
    private String price;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getCreate_time() {
        return create_time;
    }
}
