package com.soltavik.common.purchase;

/**
 * A screen that can start the upgrade to the premium version.
 */
public interface UpgradeHost {
    void startUpgrade();
}
