/*
 * Holds a company's logo, name, email, address and telephone as strings; with only getters, its
 * fields are filled solely by deserialization or reflection and are otherwise null.
 */
package com.mm.android.mobilecommon.entity.share;

import java.io.Serializable;

public class CompanyInfo implements Serializable {
    private String companyLogo;
    private String companyName;
    private String companyEmail;
    private String companyAddress;
    private String companyTelephone;

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyTelephone() {
        return companyTelephone;
    }
}
