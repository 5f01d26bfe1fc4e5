/*
 * A device as the app lists and plays it. Local devices keep their own address and login here;
 * devices that come from the cloud carry their cloud record in cloudDevice, use the serial number as
 * ip and get ids offset by 1000 * 1000. Devices travel between screens as Serializable extras.
 */
package com.mm.android.mobilecommon.entity.db;

import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing members changes it, and Device objects written before the change then fail to read with
 * InvalidClassException.
 */
public class Device implements Serializable {
    /**
     * A String, so for cloud devices it can carry the serial number instead of an address; nothing
     * checks its format.
     */
    private String ip;
    /**
     * The port is a String here, unlike DDNSConfig's int port, so no numeric range is enforced.
     */
    private String port;
    private int id;
    private int channelCount;
    private int type;
    private String deviceName;
    private String userName;
    /**
     * Copied along with the rest of the object whenever a Device is serialized as an extra.
     */
    private String passWord;
    private String uid;
    private int previewType;
    private int playbackType;
    private int deviceType;
    /**
     * Has a setter but no plain getter and is read only through isTMTargetDevice. Only 1 gives
     * true there; 0 (the default), 2 or any other value gives false.
     */
    private int tmDeviceFlag;
    /**
     * The setter keeps the caller's list by reference, and the list stays null until set;
     * channelCount is a separate int that is not derived from this list.
     */
    private List<Channel> channelList;
    private boolean isSupportPreview;
    /**
     * Null for a device that has no cloud record; isSdNeedInit and the showEsf extension both test
     * for null before reading it.
     */
    private DeviceEntity cloudDevice;
    private boolean isAlarm;
    private boolean isFromCloud;
    private int sort;
    /**
     * Has a getter but no setter, so it stays null unless deserialization fills it.
     */
    private String deviceSiteId;
    private boolean isTopDevice;
    private int fromCloudLocal;
    private int videoPlayStreamSize;
    private String model;
    /**
     * Boolean fields named isX have setters named setX, for example setCheck for isCheck and
     * setTopDevice for isTopDevice.
     */
    private boolean isCheck;
    private int maintenanceStatus;
    /**
     * Getter only, with no setter. showEsf returns true when this is 1 or when
     * cloudDevice.newAddESF is 1: a local 0 with a cloud 1 gives true, and a local 0 with
     * cloudDevice null gives false.
     */
    private int newAddESF;
    /**
     * deposit, fromCloudLocal and canBeUpdate also have getters but no setters, so they hold null
     * or 0 unless deserialization fills them.
     */
    private String deposit;
    /**
     * Both gateway part lists are stored by reference, are null until set, and are kept apart from
     * channelList.
     */
    private List<AlarmPartEntity> gatewayUsbPartInfos;
    private List<AlarmPartEntity> gatewayCameraPartInfos;
    private int canBeUpdate;

    /**
     * Tests the TM flag set by setTmDeviceFlag; 1 marks a TM target device.
     */
    public boolean isTMTargetDevice() {
        return tmDeviceFlag == 1;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getPreviewType() {
        return previewType;
    }

    public void setPreviewType(int previewType) {
        this.previewType = previewType;
    }

    public int getPlaybackType() {
        return playbackType;
    }

    public void setPlaybackType(int playbackType) {
        this.playbackType = playbackType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setTmDeviceFlag(int tmDeviceFlag) {
        this.tmDeviceFlag = tmDeviceFlag;
    }

    public List<Channel> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<Channel> channelList) {
        this.channelList = channelList;
    }

    public boolean isSupportPreview() {
        return isSupportPreview;
    }

    public void setSupportPreview(boolean isSupportPreview) {
        this.isSupportPreview = isSupportPreview;
    }

    public DeviceEntity getCloudDevice() {
        return cloudDevice;
    }

    public void setCloudDevice(DeviceEntity cloudDevice) {
        this.cloudDevice = cloudDevice;
    }

    public boolean isAlarm() {
        return isAlarm;
    }

    public void setAlarm(boolean isAlarm) {
        this.isAlarm = isAlarm;
    }

    /**
     * Whether the SD card of this device waits to be initialised, as the last SD check stored it
     * on the cloud device record; false for a device without one.
     */
    public boolean isSdNeedInit() {
        return cloudDevice != null && cloudDevice.isSdNeedInit();
    }

    public boolean isFromCloud() {
        return isFromCloud;
    }

    public void setFromCloud(boolean isFromCloud) {
        this.isFromCloud = isFromCloud;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getDeviceSiteId() {
        return deviceSiteId;
    }

    public boolean isTopDevice() {
        return isTopDevice;
    }

    public void setTopDevice(boolean isTopDevice) {
        this.isTopDevice = isTopDevice;
    }

    public int getFromCloudLocal() {
        return fromCloudLocal;
    }

    public int getVideoPlayStreamSize() {
        return videoPlayStreamSize;
    }

    public void setVideoPlayStreamSize(int videoPlayStreamSize) {
        this.videoPlayStreamSize = videoPlayStreamSize;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getMaintenanceStatus() {
        return maintenanceStatus;
    }

    public void setMaintenanceStatus(int maintenanceStatus) {
        this.maintenanceStatus = maintenanceStatus;
    }

    public int getNewAddESF() {
        return newAddESF;
    }

    public String getDeposit() {
        return deposit;
    }

    public List<AlarmPartEntity> getGatewayUsbPartInfos() {
        return gatewayUsbPartInfos;
    }

    public void setGatewayUsbPartInfos(List<AlarmPartEntity> gatewayUsbPartInfos) {
        this.gatewayUsbPartInfos = gatewayUsbPartInfos;
    }

    public List<AlarmPartEntity> getGatewayCameraPartInfos() {
        return gatewayCameraPartInfos;
    }

    public void setGatewayCameraPartInfos(List<AlarmPartEntity> gatewayCameraPartInfos) {
        this.gatewayCameraPartInfos = gatewayCameraPartInfos;
    }

    public int getCanBeUpdate() {
        return canBeUpdate;
    }

    /**
     * The constants carry no value of their own, so any code that uses ordinal() or name() depends
     * on their order or spelling.
     */
    public enum RelateType {
        device, reply, quickReply;
    }

    public enum MaintenanceStatus {
        /**
         * Each constant's value is one more than its ordinal: UnderReview is ordinal 0 and value
         * 1. No lookup from an int back to a constant exists here, and 0 matches none of them.
         */
        UnderReview(1), Rejected(2), Entrusted(3), LendOut(4);

        private final int value;

        MaintenanceStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
