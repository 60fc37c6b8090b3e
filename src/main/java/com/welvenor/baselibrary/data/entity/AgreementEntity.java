/*
 * Record that Gson maps from the agreement answer; the field names match the JSON keys as they
 * stand. Every field is a String and stays null when the answer leaves it out.
 */
package com.welvenor.baselibrary.data.entity;

/**
 * An agreement or help text: shown as a page (param), a remark or a content, by link_type.
 */
public class AgreementEntity extends BaseEntity {

    private String title;
    private String content;
    private String remark;
    private String param;
    /**
     * Held as text, so its values must be compared as Strings, not as numbers.
     */
    private String link_type;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }
}
