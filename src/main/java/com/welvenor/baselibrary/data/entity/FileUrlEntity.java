package com.welvenor.baselibrary.data.entity;

/**
 * The address of an uploaded file.
 */
public class FileUrlEntity extends BaseEntity {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
