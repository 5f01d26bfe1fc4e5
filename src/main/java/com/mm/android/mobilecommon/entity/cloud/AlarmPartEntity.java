/*
 * An accessory (part) of an alarm hub as the local cache stores it: identity, type and model,
 * state counters, linkage to cameras, and the full part settings (arcPart) once they have been read
 * from the hub. createArcPartInfo() rebuilds arcPart from the part's stored JSON info.
 */
package com.mm.android.mobilecommon.entity.cloud;

import com.google.gson.Gson;
import com.mm.android.mobilecommon.entity.arc.ArcButtonLinkVideoInfo;
import com.mm.android.mobilecommon.entity.arc.ArcExternalInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The class is Serializable, but it also holds ArcExternalInfo, ArcButtonLinkVideoInfo and
 * ArcPartInfo objects; Java serialization of an instance succeeds only if each of those that is
 * non-null is serializable too.
 */
public class AlarmPartEntity implements Serializable {
    private String model;
    private String type;
    private int cameraStatus;
    private int channelId;
    private ArcExternalInfo arcExternalInfo;
    private ArcButtonLinkVideoInfo buttonLinkVideoInfo;
    /**
     * A plain string kept beside the structured buttonLinkVideoInfo; nothing in this class keeps
     * the two in step.
     */
    private String buttonVideoInfo;
    /**
     * Set either by createArcPartInfo from info or directly by setArcPartInfo; its getter is
     * getArcPart, not getArcPartInfo.
     */
    private ArcPartInfo arcPart;
    private boolean isChannelIdOpen;
    /**
     * deviceLinkageChannelId and deviceLinkageDeviceID are read-only here and hold 0 and null
     * unless deserialization fills them.
     */
    private int deviceLinkageChannelId;
    private String deviceLinkageDeviceID;
    private String sn;
    private String name;
    private int shortAddr;
    /**
     * Write-only here, like doorState, fullDayAlarm, alarmType, inputType and outputStatus: each
     * has a setter but no getter in this class.
     */
    private String deviceSn;
    private String version;
    private int batteryPercent;
    private String doorState;
    /**
     * Sensors of this part; each ExternalSensorBean can point back to an AlarmPartEntity, so these
     * objects may form a cycle that code walking the graph recursively must guard against.
     */
    private List<ExternalSensorBean> externalSensorList;
    /**
     * Online state held as an int rather than a boolean; setOnline accepts any value.
     */
    private int online;
    private boolean fullDayAlarm;
    private String alarmType;
    private String inputType;
    private String smartDevStatus;
    /**
     * Raw JSON text of the part's settings and the only input createArcPartInfo parses; it has a
     * getter but no setter, so it must already be set when the object arrives.
     */
    private String info;
    private int intensity;
    /**
     * The list getters return the stored lists themselves, so edits by callers change this entity;
     * each list is null until supplied.
     */
    private List<String> armProfile;
    /**
     * faultInfoCount, alarmState, exPowerCheck, exPowerState and sensorFailure are read-only ints
     * that stay 0 until filled.
     */
    private int faultInfoCount;
    private String tamper;
    private int alarmState;
    private int exPowerCheck;
    private int exPowerState;
    private int sensorFailure;
    private boolean isDoorSensorEnable;
    private List<Integer> doorSensorSirenLinkage;
    private List<Integer> areaNumber;
    private int maxPreRecordTime;
    private List<String> mainFormat;
    private List<String> extraFormat;
    /**
     * Each map holds loosely typed values, so callers must cast the entries themselves, and a
     * wrong cast fails at runtime with ClassCastException.
     */
    private List<Map<String, Object>> resolutionTypeInfo;
    private int outputStatus;
    /**
     * A count only; nothing here checks it against the size of externalSensorList.
     */
    private int externalInputNum;

    /**
     * Rebuilds arcPart from the stored JSON info; without info the current arcPart stays.
     */
    public void createArcPartInfo() {
        if (info != null && !info.isEmpty()) {
            // Each call parses afresh and replaces the reference, so objects obtained earlier from
            // getArcPart are not updated. If info is the JSON literal null, arcPart becomes null.
            // Malformed JSON makes Gson throw JsonSyntaxException and leaves arcPart unchanged.
            arcPart = new Gson().fromJson(info, ArcPartInfo.class);
        }
    }

    public String getModel() {
        return model;
    }

    public String getType() {
        return type;
    }

    public int getCameraStatus() {
        return cameraStatus;
    }

    public void setCameraStatus(int cameraStatus) {
        this.cameraStatus = cameraStatus;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public ArcExternalInfo getArcExternalInfo() {
        return arcExternalInfo;
    }

    public ArcButtonLinkVideoInfo getButtonLinkVideoInfo() {
        return buttonLinkVideoInfo;
    }

    public String getButtonVideoInfo() {
        return buttonVideoInfo;
    }

    public ArcPartInfo getArcPart() {
        return arcPart;
    }

    /**
     * Replaces arcPart outright, null included; a later createArcPartInfo call with non-empty info
     * overwrites it again.
     */
    public void setArcPartInfo(ArcPartInfo arcPart) {
        this.arcPart = arcPart;
    }

    public boolean isChannelIdOpen() {
        return isChannelIdOpen;
    }

    public void setChannelIdOpen(boolean isChannelIdOpen) {
        this.isChannelIdOpen = isChannelIdOpen;
    }

    public int getDeviceLinkageChannelId() {
        return deviceLinkageChannelId;
    }

    public String getDeviceLinkageDeviceID() {
        return deviceLinkageDeviceID;
    }

    public String getSn() {
        return sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getShortAddr() {
        return shortAddr;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getVersion() {
        return version;
    }

    public int getBatteryPercent() {
        return batteryPercent;
    }

    public void setDoorState(String doorState) {
        this.doorState = doorState;
    }

    public List<ExternalSensorBean> getExternalSensorList() {
        return externalSensorList;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setFullDayAlarm(boolean fullDayAlarm) {
        this.fullDayAlarm = fullDayAlarm;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getSmartDevStatus() {
        return smartDevStatus;
    }

    public void setSmartDevStatus(String smartDevStatus) {
        this.smartDevStatus = smartDevStatus;
    }

    public String getInfo() {
        return info;
    }

    public int getIntensity() {
        return intensity;
    }

    public List<String> getArmProfile() {
        return armProfile;
    }

    public int getFaultInfoCount() {
        return faultInfoCount;
    }

    public String getTamper() {
        return tamper;
    }

    public int getAlarmState() {
        return alarmState;
    }

    public int getExPowerCheck() {
        return exPowerCheck;
    }

    public int getExPowerState() {
        return exPowerState;
    }

    public int getSensorFailure() {
        return sensorFailure;
    }

    public boolean isDoorSensorEnable() {
        return isDoorSensorEnable;
    }

    public List<Integer> getDoorSensorSirenLinkage() {
        return doorSensorSirenLinkage;
    }

    public List<Integer> getAreaNumber() {
        return areaNumber;
    }

    public int getMaxPreRecordTime() {
        return maxPreRecordTime;
    }

    public List<String> getMainFormat() {
        return mainFormat;
    }

    public List<String> getExtraFormat() {
        return extraFormat;
    }

    public List<Map<String, Object>> getResolutionTypeInfo() {
        return resolutionTypeInfo;
    }

    public void setOutputStatus(int outputStatus) {
        this.outputStatus = outputStatus;
    }

    public int getExternalInputNum() {
        return externalInputNum;
    }
}
