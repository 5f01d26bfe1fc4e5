/*
 * Posted when a phone number or e-mail has been bound to (or unbound from: empty values) the
 * account; the account screen shows the new binding from account and areaCode.
 */
package com.mm.android.mobilecommon.eventbus.event;

public class AccountBindingEvent extends BaseEvent {

    private final String account;
    private final String areaCode;

    public AccountBindingEvent(String account, String areaCode) {
        super("");
        this.account = account;
        this.areaCode = areaCode;
    }

    public String getAccount() {
        return account;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
