package com.cloud.buss.adddevice;

/**
 * The device time zone setting step of adding a device; its callers only take its result.
 */
public class SetDeviceTimeZoneTask {

    public interface OnSetDeviceTimeZoneListener {
        /** resultCode is 20000 when the time zone was set, otherwise the error code. */
        void onSetDeviceTimeZoneResult(int resultCode);
    }
}
