/*
 * Holds one int forceUpgrade value with a getter only, so it stays 0 unless deserialized.
 */
package com.mm.android.mobilecommon.entity.main;

import java.io.Serializable;

public class AppUpgradeInfo implements Serializable {
    private int forceUpgrade;

    public int getForceUpgrade() {
        return forceUpgrade;
    }
}
