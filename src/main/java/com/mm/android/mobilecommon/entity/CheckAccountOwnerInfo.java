/*
 * Result of an account check as three booleans: registered, not existing, upgradeable. Each
 * defaults to false, and each setter's name drops the is prefix of its field.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class CheckAccountOwnerInfo implements Serializable {
    private boolean isImouRegister;
    private boolean isNotExist;
    private boolean isUpgradeable;

    public boolean isImouRegister() {
        return isImouRegister;
    }

    public boolean isNotExist() {
        return isNotExist;
    }

    public boolean isUpgradeable() {
        return isUpgradeable;
    }

    public void setImouRegister(boolean imouRegister) {
        this.isImouRegister = imouRegister;
    }

    public void setNotExist(boolean notExist) {
        this.isNotExist = notExist;
    }

    public void setUpgradeable(boolean upgradeable) {
        this.isUpgradeable = upgradeable;
    }
}
