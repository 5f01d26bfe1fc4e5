/*
 * One record of the account's device unbind appeals: the record id, the device's serial number,
 * the purchase picture sent with the appeal (empty for an appeal by device password), the time of
 * the last update (milliseconds, as a string) and the review state ("processing", "success",
 * "auto_unbind_success", "auto_password_unbind_success" or a refusal).
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class DeviceUnbindInfo implements Serializable {

    private String id;
    private String serialNo;
    private String purchasePicUrl;
    private String updateTime;
    private String state;

    public DeviceUnbindInfo(String id, String serialNo, String purchasePicUrl, String updateTime, String state) {
        this.id = id;
        this.serialNo = serialNo;
        this.purchasePicUrl = purchasePicUrl;
        this.updateTime = updateTime;
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getPurchasePicUrl() {
        return purchasePicUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getState() {
        return state;
    }
}
