/*
 * Posted once the forced-upgrade check has finished and the app goes on (null code).
 */
package com.mm.android.mobilecommon.eventbus.event;

public class AfterForceUpgradeEvent extends BaseEvent {

    public AfterForceUpgradeEvent(String code) {
        super(code);
    }
}
