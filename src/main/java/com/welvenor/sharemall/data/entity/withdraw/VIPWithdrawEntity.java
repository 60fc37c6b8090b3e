/*
 * Holds an account holder's name and three bank fields as read-only strings. They match the name,
 * bank_name, bank_code and bank_card arguments of ApplyVIPWithdrawVo, so they can be passed on as
 * they are.
 */
package com.welvenor.sharemall.data.entity.withdraw;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * The bank account a member last withdrew to.
 */
public class VIPWithdrawEntity extends BaseEntity {

    private String name;
    private String bank_name;
    private String bank_code;
    private String bank_card;

    public String getName() {
        return name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public String getBank_card() {
        return bank_card;
    }
}
