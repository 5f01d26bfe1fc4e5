/*
 * Wraps one MobileRSSIInfo that holds a signal level and a work mode string; getMobileRSSIInfo()
 * is null until filled, so callers check it before reading.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class IvsMobileRSSI implements Serializable {
    private MobileRSSIInfo mobileRSSIInfo;

    public MobileRSSIInfo getMobileRSSIInfo() {
        return mobileRSSIInfo;
    }

    public static class MobileRSSIInfo implements Serializable {
        /**
         * An int, so a missing level reads as 0.
         */
        private int signalLevel;
        private String workMode;

        public int getSignalLevel() {
            return signalLevel;
        }

        public String getWorkMode() {
            return workMode;
        }
    }
}
