/*
 * Describes whether a part can be upgraded, along with its current and offered version strings, an
 * upgrade URL string and a description. All five fields are getter-only, so they come from
 * deserialization or reflection.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class ArcPartUpgrade implements Serializable {
    private boolean isCanBeUpgrade;
    private String apVersion;
    private String upgradeVersion;
    private String upgradeUrl;
    private String upgradeDescription;

    public boolean isCanBeUpgrade() {
        return isCanBeUpgrade;
    }

    public String getApVersion() {
        return apVersion;
    }

    public String getUpgradeVersion() {
        return upgradeVersion;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public String getUpgradeDescription() {
        return upgradeDescription;
    }
}
