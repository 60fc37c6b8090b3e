/*
 * Carries five order counts, one per order state, as strings with no setters, so other code only
 * reads them.
 */
package com.welvenor.sharemall.data.entity;

import com.welvenor.baselibrary.data.entity.BaseEntity;

/**
 * Order counts per state for the badges of the Mine tab.
 */
public class OrderCountEntity extends BaseEntity {

    /**
     * The counts are kept as text and parsed nowhere here, so a caller showing a badge must turn
     * them into numbers itself; a count never set stays null.
     */
    private String obligation_num;
    private String sendgoods_num;
    private String getgoods_num;
    private String assess_num;
    private String refund_num;

    public String getObligation_num() {
        return obligation_num;
    }

    public String getSendgoods_num() {
        return sendgoods_num;
    }

    public String getGetgoods_num() {
        return getgoods_num;
    }

    public String getAssess_num() {
        return assess_num;
    }

    public String getRefund_num() {
        return refund_num;
    }
}
