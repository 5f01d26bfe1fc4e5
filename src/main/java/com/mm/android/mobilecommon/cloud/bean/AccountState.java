/*
 * One answer of the cloud's account-state check: the account asked about, its area code and the
 * state the cloud gives it.
 */
package com.mm.android.mobilecommon.cloud.bean;

public class AccountState {

    private String account;
    private String areaCode;
    private String state;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setState(String state) {
        this.state = state;
    }
}
