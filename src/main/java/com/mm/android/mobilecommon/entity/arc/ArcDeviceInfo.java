/*
 * Read-only status snapshot of an alarm hub: battery, network states and signal strengths, power,
 * mode and tamper values, device id, system parts, SIM entries and version. Nothing in the class
 * assigns a field, so values come from outside these methods. Boxed Integer fields read as null
 * when absent, while the two int strengths read as 0.
 */
package com.mm.android.mobilecommon.entity.arc;

import com.mm.android.mobilecommon.entity.alarmbox.SimInfoBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import java.io.Serializable;
import java.util.List;

public class ArcDeviceInfo implements Serializable {
    /**
     * Integer, not int, so callers must null-check before unboxing.
     */
    private Integer batteryPercent;
    private String ethState;
    private String wifiState;
    private String currIntoNet;
    private String cellularState;
    /**
     * Primitive ints, so a missing strength is indistinguishable from a real 0.
     */
    private int wifiIntensity;
    private int cellulIntensity;
    private Integer powerType;
    private Integer roomMode;
    private Integer tamper;
    private String deviceId;
    /**
     * Both lists are returned by reference and are null if never assigned.
     */
    private List<AlarmPartEntity> systemInfoList;
    private List<SimInfoBean> simInfo;
    private String version;

    public Integer getBatteryPercent() {
        return batteryPercent;
    }

    public String getEthState() {
        return ethState;
    }

    public String getWifiState() {
        return wifiState;
    }

    public String getCurrIntoNet() {
        return currIntoNet;
    }

    public String getCellularState() {
        return cellularState;
    }

    public int getWifiIntensity() {
        return wifiIntensity;
    }

    public int getCellulIntensity() {
        return cellulIntensity;
    }

    public Integer getPowerType() {
        return powerType;
    }

    public Integer getRoomMode() {
        return roomMode;
    }

    public Integer getTamper() {
        return tamper;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public List<AlarmPartEntity> getSystemInfoList() {
        return systemInfoList;
    }

    public List<SimInfoBean> getSimInfo() {
        return simInfo;
    }

    public String getVersion() {
        return version;
    }
}
