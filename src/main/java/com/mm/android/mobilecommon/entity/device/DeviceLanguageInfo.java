/*
 * A mutable record of one device language package, with plain getters and setters. Setters store
 * values as given and perform no checks. The three boolean fields default to false.
 */
package com.mm.android.mobilecommon.entity.device;

import java.io.Serializable;

public class DeviceLanguageInfo implements Serializable {
    /**
     * languageType and nativeLanguageType are separate strings; setting one leaves the other
     * unchanged.
     */
    private String languageType;
    private String nativeLanguageType;
    private String packageName;
    private String ossUrl;
    /**
     * Stored as text; nothing here parses or compares versions.
     */
    private String packageVersion;
    private String packageType;
    private String deviceClass;
    /**
     * The accessors drop the is-prefix from the name: isDeviceConfig() and
     * setDeviceConfig(boolean).
     */
    private boolean isDeviceConfig;
    /**
     * Likewise, the accessors are isNeedUpgrade() and setNeedUpgrade(boolean), and the value stays
     * false until set.
     */
    private boolean isNeedUpgrade;
    /**
     * Unlike the other two booleans, this one uses getShowLoading() rather than an is-prefix
     * getter.
     */
    private boolean showLoading;

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public String getNativeLanguageType() {
        return nativeLanguageType;
    }

    public void setNativeLanguageType(String nativeLanguageType) {
        this.nativeLanguageType = nativeLanguageType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public String getPackageVersion() {
        return packageVersion;
    }

    public void setPackageVersion(String packageVersion) {
        this.packageVersion = packageVersion;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getDeviceClass() {
        return deviceClass;
    }

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    public boolean isDeviceConfig() {
        return isDeviceConfig;
    }

    public void setDeviceConfig(boolean isDeviceConfig) {
        this.isDeviceConfig = isDeviceConfig;
    }

    public boolean isNeedUpgrade() {
        return isNeedUpgrade;
    }

    public void setNeedUpgrade(boolean isNeedUpgrade) {
        this.isNeedUpgrade = isNeedUpgrade;
    }

    public boolean getShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }
}
