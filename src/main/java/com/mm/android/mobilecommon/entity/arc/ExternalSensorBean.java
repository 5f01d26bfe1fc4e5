/*
 * Mutable settings and state of one wired sensor input: channel, name, enable flag, input and
 * sensor type, area membership, timing and sensitivity values, alarm behaviour, recording and
 * siren linkage, arming options, and tamper and key-switch details. The nested UnionInfo.Info
 * holds a second set of the same linkage and alarm settings (defence area type, delays, record and
 * siren channels, arming list, full-day alarm, record enable) in separate fields, and changing one
 * set never updates the other. Getters and setters neither check nor copy, so any value, including
 * null lists, passes straight through.
 */
package com.mm.android.mobilecommon.entity.arc;

import com.mm.android.mobilecommon.entity.arc.ArmingInfo;
import com.mm.android.mobilecommon.entity.arc.DeviceLinkage;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import java.io.Serializable;
import java.util.List;

public class ExternalSensorBean implements Serializable {
    /**
     * Has a getter only, so the key-switch details stay null unless deserialization supplies them.
     */
    private KeySwitchInfo keyswitchInfo;
    /**
     * Period, times and sensitivity are plain ints with unchecked setters; 0 is both the default
     * and a value that can be stored, so an unset field looks the same as an explicit 0.
     */
    private int externalSensorPeriod;
    private int externalSensorTimes;
    private int externalSensorSensitivity;
    private UnionInfo unionInfo;
    private List<Integer> areaNumber;
    private boolean externalSensorEnable;
    private String externalSensorInputType;
    private String externalSensorType;
    /**
     * Free text with no check against a fixed set of values; the same kind of value also sits in
     * Info.defenceAreaType.
     */
    private String defenceAreaType;
    /**
     * Boxed so it can be null when no status is known; callers that unbox it to int must check for
     * null first or get a NullPointerException.
     */
    private Integer externalSensorStatus;
    private TamperInfo tamperInfo;
    /**
     * Read-only here; the channel stays 0 unless a deserialized instance sets it.
     */
    private int channel;
    private int state;
    private String name;
    private String termination;
    private List<Integer> recordChannels;
    private DeviceLinkage deviceLinkage;
    private boolean externalSensorFullDayAlarm;
    private String alarmType;
    /**
     * The setter keeps the caller's list without copying it, so later edits to that list change
     * this bean.
     */
    private List<String> resistance;
    /**
     * The entry and exit delay setters accept any int, with no lower or upper bound.
     */
    private int entryDelay;
    private int exitDelay;
    /**
     * Write-only: setExternalSensorSirenLinkage stores it, but this class has no getter, so only
     * serialization or reflection can read the value.
     */
    private List<Integer> externalSensorSirenLinkage;
    /**
     * Defaults to false; like the other flags it has get-prefixed accessors, not is-prefixed ones.
     */
    private boolean chime;
    private boolean recordEnable;
    /**
     * Has a getter only, and the list stays null until supplied, so callers must check before
     * iterating.
     */
    private List<ArmingInfo> armingInfo;
    private String bypassMode;
    /**
     * roomName, alarmPartEntity and indexInfoIndex have getters only and keep their null or 0
     * defaults unless deserialization fills them.
     */
    private String roomName;
    /**
     * AlarmPartEntity in turn holds a list of ExternalSensorBean, so the two types can reference
     * each other in a cycle; any code that walks the object graph recursively must stop at objects
     * it has already visited.
     */
    private AlarmPartEntity alarmPartEntity;
    private int indexInfoIndex;

    /**
     * Returns the stored object itself, so edits to its area list or mode go straight into this
     * bean.
     */
    public KeySwitchInfo getKeyswitchInfo() {
        return keyswitchInfo;
    }

    public int getExternalSensorPeriod() {
        return externalSensorPeriod;
    }

    public void setExternalSensorPeriod(int externalSensorPeriod) {
        this.externalSensorPeriod = externalSensorPeriod;
    }

    public int getExternalSensorTimes() {
        return externalSensorTimes;
    }

    public void setExternalSensorTimes(int externalSensorTimes) {
        this.externalSensorTimes = externalSensorTimes;
    }

    public int getExternalSensorSensitivity() {
        return externalSensorSensitivity;
    }

    public void setExternalSensorSensitivity(int externalSensorSensitivity) {
        this.externalSensorSensitivity = externalSensorSensitivity;
    }

    public UnionInfo getUnionInfo() {
        return unionInfo;
    }

    public List<Integer> getAreaNumber() {
        return areaNumber;
    }

    public void setAreaNumber(List<Integer> areaNumber) {
        this.areaNumber = areaNumber;
    }

    public boolean getExternalSensorEnable() {
        return externalSensorEnable;
    }

    public void setExternalSensorEnable(boolean externalSensorEnable) {
        this.externalSensorEnable = externalSensorEnable;
    }

    public String getExternalSensorInputType() {
        return externalSensorInputType;
    }

    public void setExternalSensorInputType(String externalSensorInputType) {
        this.externalSensorInputType = externalSensorInputType;
    }

    public String getExternalSensorType() {
        return externalSensorType;
    }

    public void setExternalSensorType(String externalSensorType) {
        this.externalSensorType = externalSensorType;
    }

    public String getDefenceAreaType() {
        return defenceAreaType;
    }

    public void setDefenceAreaType(String defenceAreaType) {
        this.defenceAreaType = defenceAreaType;
    }

    public Integer getExternalSensorStatus() {
        return externalSensorStatus;
    }

    public void setExternalSensorStatus(Integer externalSensorStatus) {
        this.externalSensorStatus = externalSensorStatus;
    }

    public TamperInfo getTamperInfo() {
        return tamperInfo;
    }

    public int getChannel() {
        return channel;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTermination() {
        return termination;
    }

    public void setTermination(String termination) {
        this.termination = termination;
    }

    public List<Integer> getRecordChannels() {
        return recordChannels;
    }

    public void setRecordChannels(List<Integer> recordChannels) {
        this.recordChannels = recordChannels;
    }

    public DeviceLinkage getDeviceLinkage() {
        return deviceLinkage;
    }

    /**
     * Keeps the given DeviceLinkage object itself, so later setDeviceId or setChannelId calls on
     * it show here, and the same object may also be shared with Info.
     */
    public void setDeviceLinkage(DeviceLinkage deviceLinkage) {
        this.deviceLinkage = deviceLinkage;
    }

    public boolean getExternalSensorFullDayAlarm() {
        return externalSensorFullDayAlarm;
    }

    public void setExternalSensorFullDayAlarm(boolean externalSensorFullDayAlarm) {
        this.externalSensorFullDayAlarm = externalSensorFullDayAlarm;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public List<String> getResistance() {
        return resistance;
    }

    public void setResistance(List<String> resistance) {
        this.resistance = resistance;
    }

    public int getEntryDelay() {
        return entryDelay;
    }

    public void setEntryDelay(int entryDelay) {
        this.entryDelay = entryDelay;
    }

    public int getExitDelay() {
        return exitDelay;
    }

    public void setExitDelay(int exitDelay) {
        this.exitDelay = exitDelay;
    }

    public void setExternalSensorSirenLinkage(List<Integer> externalSensorSirenLinkage) {
        this.externalSensorSirenLinkage = externalSensorSirenLinkage;
    }

    public boolean getChime() {
        return chime;
    }

    public void setChime(boolean chime) {
        this.chime = chime;
    }

    public boolean getRecordEnable() {
        return recordEnable;
    }

    public void setRecordEnable(boolean recordEnable) {
        this.recordEnable = recordEnable;
    }

    public List<ArmingInfo> getArmingInfo() {
        return armingInfo;
    }

    public String getBypassMode() {
        return bypassMode;
    }

    public void setBypassMode(String bypassMode) {
        this.bypassMode = bypassMode;
    }

    public String getRoomName() {
        return roomName;
    }

    public AlarmPartEntity getAlarmPartEntity() {
        return alarmPartEntity;
    }

    public int getIndexInfoIndex() {
        return indexInfoIndex;
    }

    /**
     * Wraps an enable flag together with the Info settings; info is null until setInfo is called
     * or deserialization fills it, so callers of getInfo must check for null.
     */
    public static class UnionInfo implements Serializable {
        private boolean enable;
        private Info info;

        public boolean getEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public Info getInfo() {
            return info;
        }

        public void setInfo(Info info) {
            this.info = info;
        }

        /**
         * The second copy of the linkage and alarm settings; both getX and isX accessors exist for
         * the two flags and read the same field, so either name returns the same value.
         */
        public static class Info implements Serializable {
            private String defenceAreaType;
            private DeviceLinkage deviceLinkage;
            private int entryDelay;
            private int exitDelay;
            private List<Integer> recordChannels;
            private List<Integer> sirenLinkage;
            private List<ArmingInfo> armingInfo;
            private boolean fullDayAlarm;
            private boolean recordEnable;

            public boolean getFullDayAlarm() {
                return fullDayAlarm;
            }

            public boolean isFullDayAlarm() {
                return fullDayAlarm;
            }

            public void setFullDayAlarm(boolean fullDayAlarm) {
                this.fullDayAlarm = fullDayAlarm;
            }

            public boolean getRecordEnable() {
                return recordEnable;
            }

            public boolean isRecordEnable() {
                return recordEnable;
            }

            public void setRecordEnable(boolean recordEnable) {
                this.recordEnable = recordEnable;
            }

            public String getDefenceAreaType() {
                return defenceAreaType;
            }

            public void setDefenceAreaType(String defenceAreaType) {
                this.defenceAreaType = defenceAreaType;
            }

            public DeviceLinkage getDeviceLinkage() {
                return deviceLinkage;
            }

            public void setDeviceLinkage(DeviceLinkage deviceLinkage) {
                this.deviceLinkage = deviceLinkage;
            }

            public int getEntryDelay() {
                return entryDelay;
            }

            public void setEntryDelay(int entryDelay) {
                this.entryDelay = entryDelay;
            }

            public int getExitDelay() {
                return exitDelay;
            }

            public void setExitDelay(int exitDelay) {
                this.exitDelay = exitDelay;
            }

            public List<Integer> getRecordChannels() {
                return recordChannels;
            }

            /**
             * Stores the list reference as given, so passing the outer recordChannels list here
             * makes both sets share, and edit, one list.
             */
            public void setRecordChannels(List<Integer> recordChannels) {
                this.recordChannels = recordChannels;
            }

            public List<Integer> getSirenLinkage() {
                return sirenLinkage;
            }

            public void setSirenLinkage(List<Integer> sirenLinkage) {
                this.sirenLinkage = sirenLinkage;
            }

            public List<ArmingInfo> getArmingInfo() {
                return armingInfo;
            }

            /**
             * Only Info has a setter for its arming list; the outer armingInfo can only be read.
             */
            public void setArmingInfo(List<ArmingInfo> armingInfo) {
                this.armingInfo = armingInfo;
            }
        }
    }

    /**
     * Holds a tamper status as an int that defaults to 0; setStatus accepts any value.
     */
    public static class TamperInfo implements Serializable {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
