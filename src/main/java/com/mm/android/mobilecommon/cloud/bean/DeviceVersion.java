/*
 * What the cloud reports of a device's firmware: its serial, the upgrade state, the running
 * software version, and when an upgrade can be made, the new version with its description and the
 * address of its package. Travels between screens as an intent extra.
 */
package com.mm.android.mobilecommon.cloud.bean;

import java.io.Serializable;

public class DeviceVersion implements Serializable {

    private String mDeviceSN;
    private String mStatues;
    private String mSWVersion;
    private boolean canBeUpgrade;
    private String mUpgradeVersion;
    private String mUpgradeDescription;
    private String mUpgradeUrl;
    private String mPercent;

    public String getDeviceSN() {
        return mDeviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        mDeviceSN = deviceSN;
    }

    public String getStatues() {
        return mStatues;
    }

    public void setStatues(String statues) {
        mStatues = statues;
    }

    public String getSWVersion() {
        return mSWVersion;
    }

    public void setSWVersion(String swVersion) {
        mSWVersion = swVersion;
    }

    public boolean isCanBeUpgrade() {
        return canBeUpgrade;
    }

    public void setCanBeUpgrade(boolean canBeUpgrade) {
        this.canBeUpgrade = canBeUpgrade;
    }

    public String getUpgradeVersion() {
        return mUpgradeVersion;
    }

    public void setUpgradeVersion(String upgradeVersion) {
        mUpgradeVersion = upgradeVersion;
    }

    public String getUpgradeDescription() {
        return mUpgradeDescription;
    }

    public void setUpgradeDescription(String upgradeDescription) {
        mUpgradeDescription = upgradeDescription;
    }

    public String getUpgradeUrl() {
        return mUpgradeUrl;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        mUpgradeUrl = upgradeUrl;
    }

    public String getPercent() {
        return mPercent;
    }

    public void setPercent(String percent) {
        mPercent = percent;
    }
}
