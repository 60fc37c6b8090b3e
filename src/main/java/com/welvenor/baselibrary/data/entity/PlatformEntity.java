/*
 * Parsed by Gson from getPlatformInfo answers and kept as JSON by AppConfigCache; the field names
 * match the JSON keys as they stand.
 */
package com.welvenor.baselibrary.data.entity;

/**
 * The platform's service contacts.
 */
public class PlatformEntity extends BaseEntity {

    /**
     * Both are Strings and stay null until the server sends them.
     */
    private String liemi_intel_tel;
    private String liemi_intel_work_time;

    public String getLiemi_intel_tel() {
        return liemi_intel_tel;
    }

    public void setLiemi_intel_tel(String liemi_intel_tel) {
        this.liemi_intel_tel = liemi_intel_tel;
    }

    public String getLiemi_intel_work_time() {
        return liemi_intel_work_time;
    }

    public void setLiemi_intel_work_time(String liemi_intel_work_time) {
        this.liemi_intel_work_time = liemi_intel_work_time;
    }
}
