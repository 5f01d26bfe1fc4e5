/*
 * Holds an update text as one string, readable only through its getter.
 */
package com.mm.android.mobilecommon.entity.user;

import java.io.Serializable;

public class AppVersionInfo implements Serializable {
    private String updateInfo;

    public String getUpdateInfo() {
        return updateInfo;
    }
}
