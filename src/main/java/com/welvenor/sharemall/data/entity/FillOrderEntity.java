/*
 * Builds one order as three nested levels: the outer object for the whole order, a SectionsBean
 * for each shop, and a Good for each line within a shop. Every level is filled through setters
 * alone, and only password has a getter to read it back. Amounts stay text as the server sends
 * them, while pay_score is a double and the per-line quantity is an int.
 */
package com.welvenor.sharemall.data.entity;

import com.welvenor.baselibrary.data.entity.BaseEntity;

import java.util.List;

/**
 * An order to place: the address, the goods of each shop (sections), the coupon, the balance and
 * points used, the amount and, for cross-border goods, the buyer's ID card. password is the pay
 * password the buyer enters when balance is used.
 */
public class FillOrderEntity extends BaseEntity {

    private String address_id;
    private String order_type;
    private String p_cuid;
    /**
     * amount and pay_amount are separate fields, and nothing here checks one against the other or
     * against the goods' prices.
     */
    private String amount;
    private String pay_amount;
    /**
     * A double, not text like the amounts, so it is sent as a number.
     */
    private double pay_score;
    private String card_name;
    private String card_no;
    /**
     * The one field that can be read back, through getPassword.
     */
    private String password;
    /**
     * One entry per shop; each carries its own coupon, invoice, remark and goods.
     */
    private List<SectionsBean> sections;

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setP_cuid(String p_cuid) {
        this.p_cuid = p_cuid;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setPay_score(double pay_score) {
        this.pay_score = pay_score;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSections(List<SectionsBean> sections) {
        this.sections = sections;
    }

    /**
     * The goods of one shop with its coupon (cuid), invoice and the buyer's remark.
     */
    public static class SectionsBean extends BaseEntity {

        private String cuid;
        private String remark;
        private InvoiceEntity invoice;
        private List<Good> item_data;

        public void setCuid(String cuid) {
            this.cuid = cuid;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setInvoice(InvoiceEntity invoice) {
            this.invoice = invoice;
        }

        public void setItem_data(List<Good> item_data) {
            this.item_data = item_data;
        }
    }

    /**
     * One line of a shop's goods: the good, its ivid, the cart line it came from, its price, how
     * many (num), its item_type and a group_team_id.
     */
    public static class Good extends BaseEntity {

        private String item_id;
        private String ivid;
        private String cart_id;
        private String price;
        /**
         * An int count, unlike price, which stays text.
         */
        private int num;
        private int item_type;
        /**
         * Carries the same group_team_id that the group-buy endpoints use for a team.
         */
        private String group_team_id;

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public void setIvid(String ivid) {
            this.ivid = ivid;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setItem_type(int item_type) {
            this.item_type = item_type;
        }

        public void setGroup_team_id(String group_team_id) {
            this.group_team_id = group_team_id;
        }
    }
}
