/*
 * What the cloud's device flow says for the SoftAP guide: the pictures of its two steps and of the
 * result prompt, and the version and name the device's hotspot is built from.
 */
package com.ralrevel.add_device.data.model;

public class DeviceGuideContent {
    private String stepOneImage = "";
    private String stepTwoImage = "";
    private String resultPromptImage = "";
    private String wifiVersion = "";
    private String wifiName = "";

    public String getStepOneImage() {
        return stepOneImage;
    }

    public void setStepOneImage(String stepOneImage) {
        this.stepOneImage = stepOneImage;
    }

    public String getStepTwoImage() {
        return stepTwoImage;
    }

    public void setStepTwoImage(String stepTwoImage) {
        this.stepTwoImage = stepTwoImage;
    }

    public String getResultPromptImage() {
        return resultPromptImage;
    }

    public void setResultPromptImage(String resultPromptImage) {
        this.resultPromptImage = resultPromptImage;
    }

    public String getWifiVersion() {
        return wifiVersion;
    }

    public void setWifiVersion(String wifiVersion) {
        this.wifiVersion = wifiVersion;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }
}
