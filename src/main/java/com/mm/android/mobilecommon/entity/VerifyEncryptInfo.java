/*
 * Holds a validity flag and an access token string, each with plain accessors.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class VerifyEncryptInfo implements Serializable {
    private boolean isValid;
    private String accessToken;

    /**
     * Field isValid is read through isValid() and written through setValid().
     */
    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean isValid) {
        this.isValid = isValid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
