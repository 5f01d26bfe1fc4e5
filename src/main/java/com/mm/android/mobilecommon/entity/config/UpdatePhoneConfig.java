/*
 * Holds one phone setting string with a plain getter and setter; the value is stored as given,
 * null included.
 */
package com.mm.android.mobilecommon.entity.config;

import java.io.Serializable;

public class UpdatePhoneConfig implements Serializable {
    private String startDefaultViewSetting;

    public String getStartDefaultViewSetting() {
        return startDefaultViewSetting;
    }

    public void setStartDefaultViewSetting(String startDefaultViewSetting) {
        this.startDefaultViewSetting = startDefaultViewSetting;
    }
}
