/*
 * Holds one site of a user: its id, organisation name, an app-enable flag and a user status
 * number; UniUserInfo keeps a list of these.
 */
package com.mm.android.mobilecommon.entity.user;

import java.io.Serializable;

public class UserSiteInfo implements Serializable {
    private String orgName;
    private String id;
    private boolean appEnable;
    private int userStatus;

    public String getOrgName() {
        return orgName;
    }

    public String getId() {
        return id;
    }

    public boolean getAppEnable() {
        return appEnable;
    }

    public int getUserStatus() {
        return userStatus;
    }
}
