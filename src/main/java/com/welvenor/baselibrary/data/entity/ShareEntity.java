/*
 * Plain holder that a screen fills before a share. Nothing here sets defaults, so any field left
 * unset is null. As a BaseEntity it can be passed in an Intent or a Bundle.
 */
package com.welvenor.baselibrary.data.entity;

/**
 * What a share sends: title, text, link and image.
 */
public class ShareEntity extends BaseEntity {

    private String title;
    private String content;
    private String linkUrl;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
