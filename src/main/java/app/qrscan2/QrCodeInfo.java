/*
 * What QrCodeParser reads out of a device's QR code: serial number, type, safety code, password,
 * identity and the other key:value parts the code carries.
 */
package app.qrscan2;

/**
 * Holds the values read out of one device QR code as plain fields, with no checking or conversion
 * of what is stored. Several getters use short names that differ from their setters: getDeviceSN
 * reads serialNumber, getSc reads securityCode and getPwd reads password.
 */
public class QrCodeInfo {
    private String serialNumber;
    private String deviceType;
    private String securityCode;
    private String password;
    private String deviceIdentity;
    private String firmwareVersion;
    private String deviceVersion;
    private String index;
    private String loginRole;
    /**
     * Declared as Integer, so null can mean the code gave no channel count, unlike flag, which
     * starts at 0.
     */
    private Integer channelNumber;
    /**
     * Being a primitive int, flag reads 0 until setFlag is called.
     */
    private int flag;
    private String show;

    /**
     * Returns the value stored through setSerialNumber.
     */
    public String getDeviceSN() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Returns the value stored through setSecurityCode.
     */
    public String getSc() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    /**
     * Returns the value stored through setPassword.
     */
    public String getPwd() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDeviceIdentity() {
        return deviceIdentity;
    }

    public void setDeviceIdentity(String deviceIdentity) {
        this.deviceIdentity = deviceIdentity;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getLoginRole() {
        return loginRole;
    }

    public Integer getChannelNumber() {
        return channelNumber;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
