/*
 * Holds a withdrawal request's fields. The constructor sets them once, and there are no getters,
 * so only serialization reads them. money stays a string and is passed on unchanged.
 */
package com.welvenor.sharemall.data.entity.vip;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * A withdrawal request, sent as the JSON body.
 */
public class ApplyVIPWithdrawVo extends BaseEntity {

    private String money;
    private String bank_name;
    private String bank_code;
    private String bank_card;
    private String name;
    private String phone;
    private String code;

    /**
     * Arguments are stored as given and not checked, so null or empty values pass through.
     */
    public ApplyVIPWithdrawVo(String money, String bank_name, String bank_code, String bank_card,
                              String name, String phone, String code) {
        this.money = money;
        this.bank_name = bank_name;
        this.bank_code = bank_code;
        this.bank_card = bank_card;
        this.name = name;
        this.phone = phone;
        this.code = code;
    }
}
