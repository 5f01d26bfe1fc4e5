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
}
