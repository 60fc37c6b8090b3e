package com.welvenor.sharemall.data.entity.good;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * One spec combination of a good: its id (ivid), price and stock.
 */
public class SpecsGroupEntity extends BaseEntity {

    private String ivid;
    private String price;
    private String stock;
    private String value_names;

    public String getIvid() {
        return ivid;
    }

    public String getPrice() {
        return price;
    }

    public String getStock() {
        return stock;
    }

    public String getValue_names() {
        return value_names;
    }
}
