/*
 * Models a push message as an int type plus a nested PushContent holding an id and text; the type,
 * the content object and its text have setters, while the id is read-only.
 */
package com.welvenor.sharemall.data.entity;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * The JSON body of a push notification: its type and its content.
 */
public class PushMessageEntity extends BaseEntity {

    /**
     * A message whose type is never set reads as 0.
     */
    private int type;
    /**
     * data stays null until set, so check getData before reading the content.
     */
    private PushContent data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PushContent getData() {
        return data;
    }

    public void setData(PushContent data) {
        this.data = data;
    }

    public static class PushContent extends BaseEntity {

        private String id;
        private String content;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
