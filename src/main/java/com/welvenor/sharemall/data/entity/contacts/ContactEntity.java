package com.welvenor.sharemall.data.entity.contacts;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * A chat contact. role 0 is a member, other values a shop's service; cid is the chat with the
 * contact, empty before the first message.
 */
public class ContactEntity extends BaseEntity {

    private String uid;
    private String cid;
    private String nickname;
    private String head_url;
    private int role;

    public String getUid() {
        return uid;
    }

    public String getCid() {
        return cid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_url() {
        return head_url;
    }

    public int getRole() {
        return role;
    }
}
