/*
 * Asks the main screen to fetch the notice banner again; the code says which notice ("appUpgradeInfo") or none.
 */
package com.mm.android.mobilecommon.eventbus.event;

public class GetNoticeEvent extends BaseEvent {

    public GetNoticeEvent(String code) {
        super(code);
    }
}
