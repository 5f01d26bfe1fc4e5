/*
 * Capabilities of an alarm hub, parsed with Gson from the "caps" JSON the cloud stores for the
 * device. The nested feature objects keep the JSON field names, which is why their fields are
 * public and capitalised.
 */
package com.mm.android.mobilecommon.entity.cloud;

import java.io.Serializable;
import java.util.List;

/**
 * DeviceEntity.getDeviceCaps fills these private fields by name through a default Gson. Keys
 * missing from the JSON leave booleans false, ints 0, and lists and nested feature objects null,
 * so callers must null-check a nested feature before reading its fields.
 */
public class DeviceCaps implements Serializable {
    private List<String> supSensorType;
    /**
     * Gson fills this only from a JSON key spelled exactly functionVerison, so renaming the field
     * would leave it at 0.
     */
    private int functionVerison;
    private SupSIAFeatures supSIAFeatures;
    private SupMobileFeatures supMobileFeatures;
    private SupWifi supWifi;
    private boolean supCard;
    private SupCameraFeatures supCameraFeatures;
    private boolean supIndexInfo;
    private boolean supSIA;
    private boolean supDisableLed;
    private List<String> supUserManager;
    private boolean supAttenuationMode;
    private boolean supCMS;
    private List<String> supFaultDetectionItems;
    /**
     * Speaker and talkback use the same one-flag SupportFeature shape. Either object is null when
     * its key is absent.
     */
    private SupportFeature supSpeakerFeatures;
    private SupportFeature supTalkbackFeatures;
    private SupTriggerAlarmFeatures supTriggerAlarmFeatures;
    /**
     * Stays 0 when the key is missing, which cannot be told apart from an explicit 0.
     */
    private int supSIMType;
    private boolean supChangNet;
    private boolean supFluxStat;
    private SupSystemStatusCheckFeatures supSystemStatusCheckFeatures;
    private boolean supDisarmLinkageAlarmBellEnable;
    private SupAlarmUserManagerFeatures supAlarmUserManagerFeatures;

    public List<String> getSupSensorType() {
        return supSensorType;
    }

    public int getFunctionVerison() {
        return functionVerison;
    }

    public SupSIAFeatures getSupSIAFeatures() {
        return supSIAFeatures;
    }

    public SupMobileFeatures getSupMobileFeatures() {
        return supMobileFeatures;
    }

    public SupWifi getSupWifi() {
        return supWifi;
    }

    public boolean getSupCard() {
        return supCard;
    }

    public SupCameraFeatures getSupCameraFeatures() {
        return supCameraFeatures;
    }

    public boolean getSupIndexInfo() {
        return supIndexInfo;
    }

    public boolean getSupSIA() {
        return supSIA;
    }

    public boolean getSupDisableLed() {
        return supDisableLed;
    }

    public List<String> getSupUserManager() {
        return supUserManager;
    }

    public boolean getSupAttenuationMode() {
        return supAttenuationMode;
    }

    public boolean getSupCMS() {
        return supCMS;
    }

    public List<String> getSupFaultDetectionItems() {
        return supFaultDetectionItems;
    }

    public SupportFeature getSupSpeakerFeatures() {
        return supSpeakerFeatures;
    }

    public SupportFeature getSupTalkbackFeatures() {
        return supTalkbackFeatures;
    }

    public SupTriggerAlarmFeatures getSupTriggerAlarmFeatures() {
        return supTriggerAlarmFeatures;
    }

    public int getSupSIMType() {
        return supSIMType;
    }

    public boolean getSupChangNet() {
        return supChangNet;
    }

    public boolean getSupFluxStat() {
        return supFluxStat;
    }

    public SupSystemStatusCheckFeatures getSupSystemStatusCheckFeatures() {
        return supSystemStatusCheckFeatures;
    }

    public boolean getSupDisarmLinkageAlarmBellEnable() {
        return supDisarmLinkageAlarmBellEnable;
    }

    public SupAlarmUserManagerFeatures getSupAlarmUserManagerFeatures() {
        return supAlarmUserManagerFeatures;
    }

    /**
     * Like the other nested classes, its public fields are filled only from JSON keys of the same
     * capitalised spelling, here UserNumber.
     */
    public static class SupAlarmUserManagerFeatures implements Serializable {
        public boolean UserNumber;
    }

    public static class SupMobileFeatures implements Serializable {
        public SupportFeature SupCallLinkagePolicyFeatures;
        public List<String> SupSMSFormat;
        public boolean SupPINCode;
        public boolean SupCellularRoaming;
    }

    public static class SupCameraFeatures implements Serializable {
        public boolean Access;
        /**
         * Stays 0 when the key is absent, the same value as an explicit 0.
         */
        public int LogicChannelStart;
    }

    public static class SupSIAFeatures implements Serializable {
        public int MaxCenterCount;
        /**
         * Null when the JSON lacks the key, not an empty list.
         */
        public List<String> SupConnectType;
    }

    /**
     * Shared by the speaker, talkback and call-linkage features. Support stays false when the
     * object lacks the key.
     */
    public static class SupportFeature implements Serializable {
        public boolean Support;
    }

    public static class SupTriggerAlarmFeatures implements Serializable {
        public List<String> SupAlarmType;
    }

    public static class SupWifi implements Serializable {
        public boolean Enable;
    }

    public static class SupSystemStatusCheckFeatures implements Serializable {
        public boolean ArmingWithFault;
    }
}
