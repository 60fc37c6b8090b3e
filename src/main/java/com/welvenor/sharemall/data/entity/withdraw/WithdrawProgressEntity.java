/*
 * A plain data holder for one withdrawal progress record, with every value kept as a String and
 * read or written through getters and setters. The accessor names keep the underscores of the
 * field names, so getShop_id and setShop_id work on shop_id. No method here parses, checks or
 * links one field to another.
 */
package com.welvenor.sharemall.data.entity.withdraw;

/**
 * Getters and setters hold no logic: a setter stores exactly what it is given, null included, and
 * the matching getter returns that same reference.
 */
public class WithdrawProgressEntity {

    /**
     * All eighteen fields are Strings, so nothing here is typed, parsed or range-checked, and each
     * field starts out null until its setter is called.
     */
    private String id;
    private String uid;
    private String shop_id;
    private String name;
    private String remark;
    private String code_info;
    private String wechat_code;
    private String bank_name;
    private String bank_code;
    private String bank_card;
    /**
     * price, old_price and fee are held as text, not as numbers, so any sum or comparison has to
     * parse them first and must handle null or non-numeric text.
     */
    private String price;
    private String old_price;
    private String fee;
    /**
     * audit and del_flag are free text with no constants or checks behind them, so any value
     * written through the setters is kept as it is.
     */
    private String audit;
    private String create_time;
    private String arrive_time;
    private String del_flag;
    private String pay_sign;

    /**
     * Each getter returns its field unchanged, so a value never set comes back as null.
     */
    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getCode_info() {
        return code_info;
    }

    public String getWechat_code() {
        return wechat_code;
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

    public String getPrice() {
        return price;
    }

    public String getOld_price() {
        return old_price;
    }

    public String getFee() {
        return fee;
    }

    public String getAudit() {
        return audit;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public String getPay_sign() {
        return pay_sign;
    }

    /**
     * No setter trims, validates or converts its argument, and setting one field never changes
     * another.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCode_info(String code_info) {
        this.code_info = code_info;
    }

    public void setWechat_code(String wechat_code) {
        this.wechat_code = wechat_code;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public void setPay_sign(String pay_sign) {
        this.pay_sign = pay_sign;
    }
}
