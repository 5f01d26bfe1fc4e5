/*
 * Holds a company's id and time zone as strings, read through getters; UniUserInfo.UserCompany
 * wraps it.
 */
package com.mm.android.mobilecommon.entity.user;

import java.io.Serializable;

public class UserCompanyInfo implements Serializable {
    private String timeZone;
    private String companyId;

    public String getTimeZone() {
        return timeZone;
    }

    public String getCompanyId() {
        return companyId;
    }
}
