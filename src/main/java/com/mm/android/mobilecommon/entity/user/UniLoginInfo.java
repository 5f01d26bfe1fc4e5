package com.mm.android.mobilecommon.entity.user;

import java.io.Serializable;

/**
 * Holds a user name and token, read through getters only.
 */
public class UniLoginInfo implements Serializable {
    private String username;
    private String token;

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }
}
