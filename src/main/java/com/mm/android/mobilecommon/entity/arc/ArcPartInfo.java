/*
 * The settings and live state of one accessory (part) of an alarm hub, as the hub reports it:
 * identity and model, arming and delay options, indicators, radio and power state, its external
 * inputs and outputs, linkage to cameras and the capabilities (SensorCaps) of the part.
 */
package com.mm.android.mobilecommon.entity.arc;

import com.mm.android.mobilecommon.entity.cloud.SensorCaps;
import java.io.Serializable;
import java.util.List;

/**
 * Plain mutable holder whose fields default to null, false or zero until a setter, Java
 * deserialization or reflection fills them. Many fields have only a setter or only a getter, and
 * Java serialization still writes and restores every one of them. No serialVersionUID is declared,
 * so Java derives one from the class's members. Adding, removing or renaming a field or
 * non-private method changes that value, and previously stored instances then fail to deserialize.
 */
public class ArcPartInfo implements Serializable {
    /**
     * The snapshot and transmission values are plain read-write ints and strings, and their
     * setters check no range, so zero or negative values are stored as given.
     */
    private String snapshotResolutionName;
    private int snapshotNumber;
    private int triggerAlarmInterval;
    private String model;
    private int transmission;
    private int snapshotTimes;
    /**
     * These three have getters only. Nothing here checks that the lower limit sits below the upper
     * limit, or that the limits are set when the enable flag is false.
     */
    private boolean overTemperatureAlarmEnable;
    private int overTemperatureAlarmLowerLimit;
    private int overTemperatureAlarmUpperLimit;
    /**
     * Typed capabilities object, kept apart from the raw sensorCaps string field, and nothing here
     * keeps the two consistent.
     */
    private SensorCaps arcCaps;
    /**
     * Read through getExternalSensorList, whose name differs from the field name that Java
     * serialization and field reflection use.
     */
    private List<ExternalSensorBean> externalSensor;
    private String sn;
    /**
     * The chime flag and chimeInfo are independent. setChime neither creates nor clears chimeInfo,
     * which has no setter and may be null.
     */
    private boolean chime;
    private ChimeInfo chimeInfo;
    /**
     * The external Wi-Fi and Wi-Fi info fields have getters only, so their values come only from
     * deserialization or reflection.
     */
    private boolean externalWifiEnable;
    private int externalWifiPriority;
    private boolean wifiInfoSyncEnable;
    private String wifiInfoSid;
    private String wifiInfoPassword;
    /**
     * Null until filled. getMicrowaveDetected returns the nested object itself, so edits through
     * its setters change this part.
     */
    private MicrowaveDetected microwaveDetected;
    private String doorState;
    private CameraInfo cameraInfo;
    /**
     * As a primitive int, zero is both the default and a reported zero, so a caller cannot tell
     * "never set" from 0. The same holds for lockState, batteryPercent, online and the other int
     * fields.
     */
    private int alarmState;
    private String tamper;
    private int lockState;
    /**
     * setBellEnable keeps the caller's list reference, and there is no getter to read it back.
     */
    private List<Integer> bellEnable;
    private int shortAddr;
    private int duration;
    private String name;
    /**
     * disableDelay, enableDelay and delayEnable are stored independently. Setting a delay does not
     * turn delayEnable on, and no delay range is checked.
     */
    private int disableDelay;
    private int enableDelay;
    private boolean delayEnable;
    /**
     * setArmProfile stores the caller's list reference, and with no getter the value is carried
     * only by serialization.
     */
    private List<String> armProfile;
    private boolean ledIndication;
    private int rssi;
    private boolean sosEnable;
    private int sensitivity;
    /**
     * setSubSystems keeps the caller's list rather than a copy, so later changes made by the
     * caller show up here.
     */
    private List<Integer> subSystems;
    private int volume;
    private boolean beepIndication;
    /**
     * alarmTone is a free string that setAlarmTone stores without checking it against any set of
     * tones.
     */
    private String alarmTone;
    private int beepVolume;
    private int exPowerCheck;
    private boolean ledEnable;
    private TalkbackInfo talkbackInfo;
    private boolean alarmLedIndication;
    private boolean armingWithoutPassword;
    private int blockState;
    private int indexInfoIndex;
    /**
     * getExternalOutput and setExternalOutput pass the same list reference in both directions. No
     * copy is made, so a caller editing the returned list changes this part.
     */
    private List<ExternalOutputElement> externalOutput;
    private String type;
    private int batteryPercent;
    private int exPowerState;
    private boolean doorSensorEnable;
    private List<Integer> doorSensorSirenLinkage;
    /**
     * areaNumber and areaName are separate getter-only lists, with no check that their lengths or
     * positions line up.
     */
    private List<Integer> areaNumber;
    /**
     * Stored as an int rather than a boolean, so setOnline passes any integer value through
     * unchanged.
     */
    private int online;
    private int outputStatus;
    private String alarmType;
    private String inputType;
    private String smartDevStatus;
    private int heartbeatInterval;
    private int heartbeatOfflineTimes;
    /**
     * Also an int flag that setRelayEnable accepts with any value, and relayIndex is not checked
     * against anything.
     */
    private int relayEnable;
    private String sensorCaps;
    private int relayIndex;
    private List<String> areaName;
    private String sensorType;
    private List<ButtonElement> buttonElements;
    private int ledBrightnessLevel;
    /**
     * With the getter isFullDayAlarm and the setter setFullDayAlarm, bean introspection sees a
     * property named fullDayAlarm. Java serialization and field reflection instead see
     * isFullDayAlarm. The same split applies to isRecordEnable and isExtAlarmEnable.
     */
    private boolean isFullDayAlarm;
    private String bypassMode;
    private boolean viaTrace;
    private String accessMethod;
    /**
     * Not derived from recordChannels or from any list here; it holds only whatever value was last
     * set.
     */
    private int sumOfChannels;
    private String operationMode;
    private boolean isRecordEnable;
    /**
     * Has no setter and is independent of isRecordEnable, so the flag may be true while this list
     * is null or empty.
     */
    private List<Integer> recordChannels;
    private DeviceLinkage deviceLinkage;
    private String externalDevLink;
    private boolean isExtAlarmEnable;

    public String getSnapshotResolutionName() {
        return snapshotResolutionName;
    }

    public void setSnapshotResolutionName(String snapshotResolutionName) {
        this.snapshotResolutionName = snapshotResolutionName;
    }

    public int getSnapshotNumber() {
        return snapshotNumber;
    }

    public void setSnapshotNumber(int snapshotNumber) {
        this.snapshotNumber = snapshotNumber;
    }

    public int getTriggerAlarmInterval() {
        return triggerAlarmInterval;
    }

    public void setTriggerAlarmInterval(int triggerAlarmInterval) {
        this.triggerAlarmInterval = triggerAlarmInterval;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getTransmission() {
        return transmission;
    }

    public void setTransmission(int transmission) {
        this.transmission = transmission;
    }

    public int getSnapshotTimes() {
        return snapshotTimes;
    }

    public void setSnapshotTimes(int snapshotTimes) {
        this.snapshotTimes = snapshotTimes;
    }

    public boolean getOverTemperatureAlarmEnable() {
        return overTemperatureAlarmEnable;
    }

    public int getOverTemperatureAlarmLowerLimit() {
        return overTemperatureAlarmLowerLimit;
    }

    public int getOverTemperatureAlarmUpperLimit() {
        return overTemperatureAlarmUpperLimit;
    }

    public SensorCaps getArcCaps() {
        return arcCaps;
    }

    public List<ExternalSensorBean> getExternalSensorList() {
        return externalSensor;
    }

    public String getSn() {
        return sn;
    }

    public boolean getChime() {
        return chime;
    }

    public void setChime(boolean chime) {
        this.chime = chime;
    }

    public ChimeInfo getChimeInfo() {
        return chimeInfo;
    }

    public boolean getExternalWifiEnable() {
        return externalWifiEnable;
    }

    public int getExternalWifiPriority() {
        return externalWifiPriority;
    }

    public boolean getWifiInfoSyncEnable() {
        return wifiInfoSyncEnable;
    }

    public String getWifiInfoSid() {
        return wifiInfoSid;
    }

    public String getWifiInfoPassword() {
        return wifiInfoPassword;
    }

    public MicrowaveDetected getMicrowaveDetected() {
        return microwaveDetected;
    }

    public String getDoorState() {
        return doorState;
    }

    public void setDoorState(String doorState) {
        this.doorState = doorState;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public int getAlarmState() {
        return alarmState;
    }

    public void setAlarmState(int alarmState) {
        this.alarmState = alarmState;
    }

    public String getTamper() {
        return tamper;
    }

    public void setTamper(String tamper) {
        this.tamper = tamper;
    }

    public int getLockState() {
        return lockState;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }

    public void setBellEnable(List<Integer> bellEnable) {
        this.bellEnable = bellEnable;
    }

    public int getShortAddr() {
        return shortAddr;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDisableDelay(int disableDelay) {
        this.disableDelay = disableDelay;
    }

    public void setEnableDelay(int enableDelay) {
        this.enableDelay = enableDelay;
    }

    public void setDelayEnable(boolean delayEnable) {
        this.delayEnable = delayEnable;
    }

    public void setArmProfile(List<String> armProfile) {
        this.armProfile = armProfile;
    }

    public void setLedIndication(boolean ledIndication) {
        this.ledIndication = ledIndication;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setSosEnable(boolean sosEnable) {
        this.sosEnable = sosEnable;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public void setSubSystems(List<Integer> subSystems) {
        this.subSystems = subSystems;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setBeepIndication(boolean beepIndication) {
        this.beepIndication = beepIndication;
    }

    public void setAlarmTone(String alarmTone) {
        this.alarmTone = alarmTone;
    }

    public void setBeepVolume(int beepVolume) {
        this.beepVolume = beepVolume;
    }

    public void setExPowerCheck(int exPowerCheck) {
        this.exPowerCheck = exPowerCheck;
    }

    public void setLedEnable(boolean ledEnable) {
        this.ledEnable = ledEnable;
    }

    public TalkbackInfo getTalkbackInfo() {
        return talkbackInfo;
    }

    public void setAlarmLedIndication(boolean alarmLedIndication) {
        this.alarmLedIndication = alarmLedIndication;
    }

    public void setArmingWithoutPassword(boolean armingWithoutPassword) {
        this.armingWithoutPassword = armingWithoutPassword;
    }

    public void setBlockState(int blockState) {
        this.blockState = blockState;
    }

    public int getIndexInfoIndex() {
        return indexInfoIndex;
    }

    public List<ExternalOutputElement> getExternalOutput() {
        return externalOutput;
    }

    public void setExternalOutput(List<ExternalOutputElement> externalOutput) {
        this.externalOutput = externalOutput;
    }

    public String getType() {
        return type;
    }

    public int getBatteryPercent() {
        return batteryPercent;
    }

    public void setBatteryPercent(int batteryPercent) {
        this.batteryPercent = batteryPercent;
    }

    public int getExPowerState() {
        return exPowerState;
    }

    public boolean getDoorSensorEnable() {
        return doorSensorEnable;
    }

    public List<Integer> getDoorSensorSirenLinkage() {
        return doorSensorSirenLinkage;
    }

    public List<Integer> getAreaNumber() {
        return areaNumber;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getOutputStatus() {
        return outputStatus;
    }

    public void setOutputStatus(int outputStatus) {
        this.outputStatus = outputStatus;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getInputType() {
        return inputType;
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

    public int getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public int getHeartbeatOfflineTimes() {
        return heartbeatOfflineTimes;
    }

    public int getRelayEnable() {
        return relayEnable;
    }

    public void setRelayEnable(int relayEnable) {
        this.relayEnable = relayEnable;
    }

    public String getSensorCaps() {
        return sensorCaps;
    }

    public int getRelayIndex() {
        return relayIndex;
    }

    public void setRelayIndex(int relayIndex) {
        this.relayIndex = relayIndex;
    }

    public List<String> getAreaName() {
        return areaName;
    }

    public String getSensorType() {
        return sensorType;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public List<ButtonElement> getButtonElements() {
        return buttonElements;
    }

    public int getLedBrightnessLevel() {
        return ledBrightnessLevel;
    }

    public boolean isFullDayAlarm() {
        return isFullDayAlarm;
    }

    public void setFullDayAlarm(boolean isFullDayAlarm) {
        this.isFullDayAlarm = isFullDayAlarm;
    }

    public String getBypassMode() {
        return bypassMode;
    }

    public boolean getViaTrace() {
        return viaTrace;
    }

    public String getAccessMethod() {
        return accessMethod;
    }

    public int getSumOfChannels() {
        return sumOfChannels;
    }

    public void setSumOfChannels(int sumOfChannels) {
        this.sumOfChannels = sumOfChannels;
    }

    public String getOperationMode() {
        return operationMode;
    }

    public boolean isRecordEnable() {
        return isRecordEnable;
    }

    public void setRecordEnable(boolean isRecordEnable) {
        this.isRecordEnable = isRecordEnable;
    }

    public List<Integer> getRecordChannels() {
        return recordChannels;
    }

    public DeviceLinkage getDeviceLinkage() {
        return deviceLinkage;
    }

    public String getExternalDevLink() {
        return externalDevLink;
    }

    public boolean isExtAlarmEnable() {
        return isExtAlarmEnable;
    }

    public void setExtAlarmEnable(boolean isExtAlarmEnable) {
        this.isExtAlarmEnable = isExtAlarmEnable;
    }

    /**
     * The nested types are static, so they hold no reference to an outer ArcPartInfo and can be
     * built on their own.
     */
    public static class ChimeInfo implements Serializable {
        private String tone;
        private String currentCustomFileName;

        public String getTone() {
            return tone;
        }

        public void setTone(String tone) {
            this.tone = tone;
        }

        public String getCurrentCustomFileName() {
            return currentCustomFileName;
        }

        public void setCurrentCustomFileName(String currentCustomFileName) {
            this.currentCustomFileName = currentCustomFileName;
        }
    }

    /**
     * status defaults to zero. getCameraInfo returns null unless deserialization or reflection
     * filled cameraInfo, since that field has no setter.
     */
    public static class CameraInfo implements Serializable {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * The enable flag and distance are independent, so a non-zero distance is kept even while
     * enable is false.
     */
    public static class MicrowaveDetected implements Serializable {
        private boolean enable;
        private int distance;

        public boolean getEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }
    }

    /**
     * A single flag that is false by default. It is reached through getTalkbackInfo, which may
     * return null because the outer field has no setter.
     */
    public static class TalkbackInfo implements Serializable {
        private boolean enable;

        public boolean getEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }
}
