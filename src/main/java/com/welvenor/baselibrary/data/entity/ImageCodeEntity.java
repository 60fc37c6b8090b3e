package com.welvenor.baselibrary.data.entity;

/**
 * An image captcha: the image address and the sign to send back with the code.
 */
public class ImageCodeEntity extends BaseEntity {

    private String url;
    private String sign;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
