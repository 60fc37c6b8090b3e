/*
 * One wallet record: a remark and its creation time, both returned as read-only raw strings.
 */
package com.welvenor.sharemall.data.entity.user;

import com.welvenor.baselibrary.data.entity.BaseEntity;

public class WalletDetailsEntity extends BaseEntity {

    private String remark;
    private String create_time;

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }
}
