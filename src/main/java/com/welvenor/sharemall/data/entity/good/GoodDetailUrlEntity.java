package com.welvenor.sharemall.data.entity.good;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * The detail part of a good's page: its rich text, the relative address of its detail page, and
 * the rich text of its buying notes.
 */
public class GoodDetailUrlEntity extends BaseEntity {

    private String rich_text;
    private String param;
    private String buy_rich_text;

    public String getRich_text() {
        return rich_text;
    }

    public String getBuy_rich_text() {
        return buy_rich_text;
    }

    public GoodDetailUrlEntity(String rich_text, String param) {
        this(rich_text, param, null);
    }

    public GoodDetailUrlEntity(String rich_text, String param, String buy_rich_text) {
        this.rich_text = rich_text;
        this.param = param;
        this.buy_rich_text = buy_rich_text;
    }

    public String getDetailUri() {
        return param;
    }
}
