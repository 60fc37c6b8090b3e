package com.welvenor.sharemall.data.entity;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * A delivery address. maid is the address id; full_name is the region text (province, city,
 * district) followed by the street address; is_top is 1 for the default address.
 */
public class AddressEntity extends BaseEntity {

    private String maid;
    private String name;
    private String tel;
    private String p_id;
    private String c_id;
    private String d_id;
    private String full_name;
    private String address;
    private int is_top;

    public String getMaid() {
        return maid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getP_id() {
        return p_id;
    }

    public String getC_id() {
        return c_id;
    }

    public String getD_id() {
        return d_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }
}
