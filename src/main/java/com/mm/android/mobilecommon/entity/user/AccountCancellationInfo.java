package com.mm.android.mobilecommon.entity.user;

import java.io.Serializable;

public class AccountCancellationInfo implements Serializable {
    private boolean isOpenPlatformUser;
    private boolean isHasBindDev;

    public boolean isOpenPlatformUser() {
        return isOpenPlatformUser;
    }

    public boolean isHasBindDev() {
        return isHasBindDev;
    }
}
