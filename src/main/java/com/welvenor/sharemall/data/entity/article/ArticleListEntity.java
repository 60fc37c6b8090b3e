package com.welvenor.sharemall.data.entity.article;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.sharemall.data.entity.DataFormat;

/**
 * An article. Type 1 articles are pages of this server (param is their path); other types open
 * url as it is.
 */
public class ArticleListEntity extends BaseEntity {

    private String id;
    private int type;
    private String title;
    private String remark;
    private String img_url;
    private String param;
    private String url;
    private String read_num;
    private String create_time;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getParam() {
        return param;
    }

    public String getUrl() {
        return url;
    }

    public String getRead_num() {
        return read_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * create_time ("yyyy-MM-dd HH:mm:ss") as "MM-dd"; a time that does not parse is shown as it
     * came.
     */
    public String getMMDDDCreate_time() {
        return DataFormat.formatTime(create_time, "MM-dd");
    }

    /**
     * create_time as "MM-dd HH:mm".
     */
    public String getMMDDHHMMCreate_time() {
        return DataFormat.formatTime(create_time, "MM-dd HH:mm");
    }
}
