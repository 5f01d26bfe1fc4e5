/*
 * What DeviceQrCodeParser reads out of a device's QR code: serial number, type, safety code,
 * device identity (DI), the user name and password of a door station, its room index, whether the
 * room is shown, and the mode (1 for a door station code).
 */
package qrcode;

public class DeviceQrInfo {
    private String serialNumber;
    private String deviceType;
    private String securityCode;
    private String deviceInfo;
    private String deviceUserName;
    private String devicePassword;
    private String index;
    private String show;
    private int mode;

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSn() {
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

    public String getSecurityCode() {
        return securityCode;
    }

    public String getSc() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getDi() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getUserName() {
        return deviceUserName;
    }

    public void setDeviceUserName(String deviceUserName) {
        this.deviceUserName = deviceUserName;
    }

    public String getPwd() {
        return devicePassword;
    }

    public void setDevicePassword(String devicePassword) {
        this.devicePassword = devicePassword;
    }

    public String getRoomNum() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getRoomNumShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public int getRoomMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
