package com.welvenor.baselibrary.data.entity;

import java.io.Serializable;

/**
 * The envelope of every server answer: errcode (0 is success), errmsg and the payload in data.
 */
public class BaseData<T> implements Serializable {

    private int errcode;

    private String errmsg;

    private T data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    /**
     * The errcode by which a screen judges the answer: 0 is success.
     */
    public int getErrcodeJugde() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
