/*
 * Posted from the web page when the user agreed to (isAgree "Y") or declined the device
 * experience-improvement programme for one device, so the device settings screen updates its
 * switch.
 */
package com.mm.android.mobilecommon.eventbus.event;

public class UpdateDeviceExperienceProgramEvent extends BaseEvent {

    private final String deviceId;
    private final String isAgree;

    public UpdateDeviceExperienceProgramEvent(String code, String deviceId, String isAgree) {
        super(code);
        this.deviceId = deviceId;
        this.isAgree = isAgree;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String isAgree() {
        return isAgree;
    }
}
