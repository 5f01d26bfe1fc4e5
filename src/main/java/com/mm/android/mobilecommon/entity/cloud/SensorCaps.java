/*
 * Capabilities of an alarm-hub accessory, parsed with Gson from the part's sensorCaps JSON.
 */
package com.mm.android.mobilecommon.entity.cloud;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing a SensorCaps writes every nested object, so each nested type here must stay
 * Serializable or writing throws NotSerializableException.
 */
public class SensorCaps implements Serializable {
    /**
     * When the JSON lacks a key, object fields such as this one stay null and primitive fields
     * stay false or 0. A missing boolean or int therefore reads the same as an explicit false or
     * 0.
     */
    private SupportExternalSensorFeatures supportExternalSensorFeatures;
    private boolean supportNotViaRepeater;
    private int maxPreRecordTime;
    /**
     * mainFormat and extraFormat are separate string lists; either can be null on its own.
     */
    private ResolutionType resolutionType;
    /**
     * Each element ties a resolutionType string to a pixel width and height. Nothing checks that
     * the string also appears in the lists of resolutionType.
     */
    private List<ResolutionTypeInfoElement> resolutionTypeInfo;
    private boolean supZoneConf;
    /**
     * Three separate supportBypassMode ints exist: this one, one in SupportExternalSensorFeatures
     * and one in SupportExternalOutputFeatures. Each is read on its own, and none falls back to
     * another.
     */
    private int supportBypassMode;
    private SupportExternalOutputFeatures supportExternalOutputFeatures;
    private int supportDefenceAreaType;
    private boolean supportExternalSensor;
    private boolean supportIgnoreSensitivityConfig;

    public SupportExternalSensorFeatures getSupportExternalSensorFeatures() {
        return supportExternalSensorFeatures;
    }

    /**
     * Boolean getters here use the get prefix rather than is, so callers write
     * getSupportNotViaRepeater(), getSupZoneConf() and so on.
     */
    public boolean getSupportNotViaRepeater() {
        return supportNotViaRepeater;
    }

    public int getMaxPreRecordTime() {
        return maxPreRecordTime;
    }

    public ResolutionType getResolutionType() {
        return resolutionType;
    }

    public List<ResolutionTypeInfoElement> getResolutionTypeInfo() {
        return resolutionTypeInfo;
    }

    public boolean getSupZoneConf() {
        return supZoneConf;
    }

    public int getSupportBypassMode() {
        return supportBypassMode;
    }

    public SupportExternalOutputFeatures getSupportExternalOutputFeatures() {
        return supportExternalOutputFeatures;
    }

    public int getSupportDefenceAreaType() {
        return supportDefenceAreaType;
    }

    public boolean getSupportExternalSensor() {
        return supportExternalSensor;
    }

    public boolean getSupportIgnoreSensitivityConfig() {
        return supportIgnoreSensitivityConfig;
    }

    /**
     * Public fields with no accessors; width and height are 0 when absent.
     */
    public static class ResolutionTypeInfoElement implements Serializable {
        public String resolutionType;
        public int width;
        public int height;
    }

    public static class ResolutionType implements Serializable {
        public List<String> mainFormat;
        public List<String> extraFormat;
    }

    /**
     * Nested object from the same JSON; its public fields are read directly. It is null when the
     * key is missing, so test it before reading supportBypassMode or the lists.
     */
    public static class SupportExternalSensorFeatures implements Serializable {
        public boolean supAreaNumber;
        public List<String> supInputType;
        public boolean supUnionInfo;

        public List<String> sensorType;
        public int supportBypassMode;
    }

    /**
     * Carries only its own supportBypassMode, which is independent of the top-level field of the
     * same name.
     */
    public static class SupportExternalOutputFeatures implements Serializable {
        public int supportBypassMode;
    }
}
