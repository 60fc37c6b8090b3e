/*
 * Holds one comment together with its writer (UBean) and the shop's reply (ToCommetBean), both
 * nested; GoodsDetailedEntity keeps one of these as meCommet. Only content, level, total_level and
 * num_commet have setters, so code can change them after loading, while the id, time, pictures,
 * writer and reply stay read-only.
 */
package com.welvenor.sharemall.data.entity.good;

import com.welvenor.baselibrary.data.entity.BaseEntity;

import java.util.List;

/**
 * A comment on a good. level is the stars given (an integer string), total_level the good's
 * praise rate and num_commet its number of comments; u is the writer and to_commet the shop's
 * reply.
 */
public class CommentEntity extends BaseEntity {

    private String commet_id;
    private String content;
    private String level;
    private String total_level;
    private String num_commet;
    private String create_time;
    /**
     * Pictures attached to the comment, one string each.
     */
    private List<String> meCommetImgs;
    private UBean u;
    private ToCommetBean to_commet;

    public String getCommet_id() {
        return commet_id;
    }

    public String getContent() {
        return content;
    }

    /**
     * Lets code replace the text, as the setters below do for the stars and the counts.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTotal_level() {
        return total_level;
    }

    public void setTotal_level(String total_level) {
        this.total_level = total_level;
    }

    public String getNum_commet() {
        return num_commet;
    }

    public void setNum_commet(String num_commet) {
        this.num_commet = num_commet;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<String> getMeCommetImgs() {
        return meCommetImgs;
    }

    public UBean getU() {
        return u;
    }

    public ToCommetBean getTo_commet() {
        return to_commet;
    }

    /**
     * The writer of the comment: display name and avatar address.
     */
    public static class UBean extends BaseEntity {

        private String nickname;
        private String head_url;

        public String getNickname() {
            return nickname;
        }

        public String getHead_url() {
            return head_url;
        }
    }

    /**
     * The shop's reply, reduced to its text.
     */
    public static class ToCommetBean extends BaseEntity {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
