/*
 * Holds a wallet's address and its qrcode string, both read-only and returned as stored.
 */
package com.welvenor.sharemall.data.entity.user;

import com.welvenor.baselibrary.data.entity.BaseEntity;

public class PublicWalletEntity extends BaseEntity {

    private String address;
    private String qrcode;

    public String getAddress() {
        return address;
    }

    public String getQrcode() {
        return qrcode;
    }
}
