/*
 * Mutable SMS reporting settings: an account, an SMS type, a periodic-test flag and its period.
 * The type accessors use the SMSType spelling, while the field is named smsType.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class SMSMode implements Serializable {
    private String acct;
    private String smsType;
    private boolean periodicTest;
    private int periodicTime;

    public String getAcct() {
        return acct;
    }

    public void setAcct(String acct) {
        this.acct = acct;
    }

    public String getSMSType() {
        return smsType;
    }

    public void setSMSType(String smsType) {
        this.smsType = smsType;
    }

    public boolean getPeriodicTest() {
        return periodicTest;
    }

    public void setPeriodicTest(boolean periodicTest) {
        this.periodicTest = periodicTest;
    }

    /**
     * Stores any int, zero or negative included; nothing links this value to periodicTest.
     */
    public void setPeriodicTime(int periodicTime) {
        this.periodicTime = periodicTime;
    }

    public int getPeriodicTime() {
        return periodicTime;
    }
}
