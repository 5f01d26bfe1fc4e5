/*
 * Wraps one BatteryInfo that holds a battery content level and a charging flag; getBatteryInfo()
 * stays null until mapping or deserialization fills it, so callers check it first.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class IvsBatteryInfo implements Serializable {
    private BatteryInfo batteryInfo;

    public BatteryInfo getBatteryInfo() {
        return batteryInfo;
    }

    /**
     * A static nested class, so it can be built and serialized without an outer instance.
     */
    public static class BatteryInfo implements Serializable {
        private int batteryContent;
        private boolean chargingState;

        public int getBatteryContent() {
            return batteryContent;
        }

        public boolean isChargingState() {
            return chargingState;
        }
    }
}
