/*
 * Splits an accessory (detector) type string as the add flow stores it, for example "ARD323-W2",
 * into the parts the gateway calls and the capability checks use: the sensor model before the
 * first '-' ("ARD323") and the radio variant after it ("W2").
 */
package com.mm.android.deviceaddbase.helper;

import android.text.TextUtils;

public class DeviceTypeHelper {

    /**
     * What pairDetector and checkPartDic take for one accessory type: the sensor type, the way it
     * senses (its radio variant), the full model, and the dictionary code (the sensor type).
     */
    public static class DeviceTypeInfo {
        public String type = "";
        public String senseMethod = "";
        public String model = "";
        public String code = "";
    }

    /**
     * The sensor model part of a type: everything before the first '-', or the whole string when it
     * has none. A null or empty type gives "".
     */
    public static String getSensorType(String partType) {
        if (TextUtils.isEmpty(partType)) {
            return "";
        }
        int index = partType.indexOf('-');
        return index > 0 ? partType.substring(0, index) : partType;
    }

    /**
     * The part a gateway's supported-sensor entries are searched for; the same sensor model part.
     */
    public static String getSensorSubType(String type) {
        return getSensorType(type);
    }

    public static DeviceTypeInfo getTypeInfo(String deviceType) {
        DeviceTypeInfo info = new DeviceTypeInfo();
        if (TextUtils.isEmpty(deviceType)) {
            return info;
        }
        info.model = deviceType;
        info.type = getSensorType(deviceType);
        info.code = info.type;
        int index = deviceType.indexOf('-');
        info.senseMethod = index > 0 && index < deviceType.length() - 1 ? deviceType.substring(index + 1) : "";
        return info;
    }
}
