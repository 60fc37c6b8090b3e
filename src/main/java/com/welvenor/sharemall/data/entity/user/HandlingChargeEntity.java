package com.welvenor.sharemall.data.entity.user;

import com.welvenor.baselibrary.data.entity.BaseEntity;

public class HandlingChargeEntity extends BaseEntity {

    private String fee;

    public String getFee() {
        return fee;
    }
}
