/*
 * Holds three yes/no facts about an account: whether it has shared devices, whether it is an
 * open-platform user, and whether it has bound devices.
 */
package com.mm.android.mobilecommon.entity.user;

import java.io.Serializable;

public class AccountCancellationInfo implements Serializable {
    private boolean hasShareDev;
    private boolean isOpenPlatformUser;
    private boolean isHasBindDev;

    public boolean isOpenPlatformUser() {
        return isOpenPlatformUser;
    }

    public boolean isHasBindDev() {
        return isHasBindDev;
    }

    /**
     * Setter names drop the "is" prefix the fields keep, e.g. setHasBindDev writes isHasBindDev.
     */
    public void setHasBindDev(boolean hasBindDev) {
        this.isHasBindDev = hasBindDev;
    }

    public void setHasShareDev(boolean hasShareDev) {
        this.hasShareDev = hasShareDev;
    }

    public void setOpenPlatformUser(boolean openPlatformUser) {
        this.isOpenPlatformUser = openPlatformUser;
    }
}
