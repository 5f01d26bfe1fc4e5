/*
 * Records a terminal's id, name, login time and two flags, all assigned once by the constructor
 * with no setters. Getters cover the id and the two flags.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class TerminalWithValidation implements Serializable {
    private String id;
    private String name;
    private String loginTime;
    /**
     * Two separate booleans; the class never derives one from the other.
     */
    private boolean verified;
    private boolean validationFlag;

    public TerminalWithValidation(String id, String name, String loginTime, boolean verified, boolean validationFlag) {
        this.id = id;
        this.name = name;
        this.loginTime = loginTime;
        this.verified = verified;
        this.validationFlag = validationFlag;
    }

    public String getId() {
        return id;
    }

    public boolean getVerified() {
        return verified;
    }

    public boolean getValidationFlag() {
        return validationFlag;
    }
}
