package com.tencent.bugly.beta;

/**
 * Stand-in for Bugly's info on a new app version. The stand-in's checks never find one, so no
 * instance is ever made.
 */
public class UpgradeInfo {

    private UpgradeInfo() {
    }
}
