package com.welvenor.sharemall.data.entity.floor;

import com.welvenor.baselibrary.data.entity.BaseEntity;

import java.util.List;

/**
 * A share material of a good: who posted it, its text and pictures. total_num is the number of
 * materials of the good; code is the address of the material's QR code picture.
 */
public class MaterialEntity extends BaseEntity {

    private String id;
    private String nickname;
    private String head_url;
    private String rich_text;
    private List<String> imgs;
    private String create_time;
    private String total_num;
    private String code;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getRich_text() {
        return rich_text;
    }

    public void setRich_text(String rich_text) {
        this.rich_text = rich_text;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getCode() {
        return code;
    }

    /**
     * The number of materials, as the list page counts them.
     */
    public void setTotal_num(int total_num) {
        this.total_num = String.valueOf(total_num);
    }
}
