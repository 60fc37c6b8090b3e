package com.tencent.bugly.beta;

/**
 * Stand-in for Bugly's upgrade check: a check finds no new version, so there is never upgrade
 * info and nothing is shown.
 */
public class Beta {

    private static int upgradeChecks;

    public static void checkUpgrade() {
        checkUpgrade(true, false);
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        upgradeChecks++;
    }

    /** Info on a new version; null, as no check finds one. */
    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }

    /** How many upgrade checks were asked for. */
    public static int getUpgradeCheckCount() {
        return upgradeChecks;
    }
}
