/*
 * A DepositBaseBean row for one device, holding its serial number, name, catalog and model, an
 * error message and an int right icon id.
 */
package com.mm.android.mobilecommon.entity.message;

public class MultiDepositBean extends DepositBaseBean {
    private String deviceSN;
    private String deviceName;
    private String deviceCatalog;
    /**
     * deviceModel and rightIconId can be set but have no getter here; rightIconId defaults to 0.
     */
    private String deviceModel;
    /**
     * errorMsg stays null until setErrorMsg is called, and getErrorMsg returns it as stored.
     */
    private String errorMsg;
    private int rightIconId;

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceCatalog() {
        return deviceCatalog;
    }

    public void setDeviceCatalog(String deviceCatalog) {
        this.deviceCatalog = deviceCatalog;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setRightIconId(int rightIconId) {
        this.rightIconId = rightIconId;
    }
}
