/*
 * Read-only holder of country, language, current version and area code strings; with no setters or
 * value constructor, all stay null unless deserialized.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class AppUpgradeParams implements Serializable {
    private String country;
    private String language;
    private String currentVersion;
    private String areaCode;

    public String getCountry() {
        return country;
    }

    public String getLanguage() {
        return language;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
