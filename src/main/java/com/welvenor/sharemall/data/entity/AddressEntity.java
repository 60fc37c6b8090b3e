/*
 * Holds one delivery address with fields named as the server's keys, read through getters and
 * filled through setters. Not every field has both: maid is read only, and pname, cname and dname
 * can only be set.
 */
package com.welvenor.sharemall.data.entity;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * A delivery address. maid is the address id; p_id, c_id and d_id (pname, cname, dname) are its
 * province, city and district; full_name is the region text followed by the street address;
 * is_top is 1 for the default address.
 */
public class AddressEntity extends BaseEntity {

    /**
     * Has a getter but no setter, so the id comes only from however the object is filled, not from
     * code that edits an address.
     */
    private String maid;
    private String name;
    private String tel;
    private String p_id;
    private String c_id;
    private String d_id;
    /**
     * These three names can be set but have no getters here, so code that needs to read the region
     * can use full_name or the ids.
     */
    private String pname;
    private String cname;
    private String dname;
    private String full_name;
    private String address;
    /**
     * 1 marks the default address; any other value, including the int default 0, does not.
     */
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

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getD_id() {
        return d_id;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setDname(String dname) {
        this.dname = dname;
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
