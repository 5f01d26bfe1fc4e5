/*
 * Posted after the app-upgrade check so screens showing the upgrade tip reload it.
 */
package com.mm.android.mobilecommon.eventbus.event;

public class CheckUpgradeEvent extends BaseEvent {

    public CheckUpgradeEvent(String code) {
        super(code);
    }
}
