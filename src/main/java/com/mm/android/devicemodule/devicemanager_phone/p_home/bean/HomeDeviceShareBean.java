/*
 * One device in the share lists: what the list shows (name, model, icon, online state, how many
 * users it is shared with), whether it is ticked, and what a share of it grants (the permits,
 * the function string or, for an alarm hub, the arc-auth JSON, and the raw permission text).
 * It travels between screens both as a Serializable and as a Parcelable extra.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A plain holder: no setter checks or changes its value. Until set, strings and selectedPermit are
 * null, flags are false and counts are 0. A screen that builds a bean by hand therefore has to set
 * every field it later reads.
 */
public class HomeDeviceShareBean implements Serializable, Parcelable {
    private String deviceName;
    private String deviceSN;
    private int deviceType;
    private boolean select;
    private boolean online;
    private boolean paasDevice;
    private String hwid;
    private String sourceType;
    private String deviceModel;
    private String deviceModelImageJson;
    /**
     * The permit list is held by reference. setSelectedPermit stores the caller's list and
     * getSelectedPermit returns that same list, so adding to or removing from either one changes
     * the bean too.
     */
    private ArrayList<String> selectedPermit;
    private String deviceCatalog;
    private int sharedUserCount;
    private int shareTotalUserCount;
    private int deviceStatus;
    private String arcAuth;
    private String functions;
    private String permission;
    /** Whether the device is shared with manager rights; false unless set. */
    private boolean manager;

    public HomeDeviceShareBean() {
    }

    /**
     * Parcel data has no field names, so this constructor must read fields in exactly the order
     * writeToParcel writes them. If one side adds, drops or reorders a field, every later value
     * lands in the wrong field or the reads run past the data. For example, swapping hwid and
     * sourceType in writeToParcel alone would silently exchange the two values. Each boolean comes
     * back as a byte where any nonzero value means true.
     */
    protected HomeDeviceShareBean(Parcel in) {
        deviceName = in.readString();
        deviceSN = in.readString();
        deviceType = in.readInt();
        select = in.readByte() != 0;
        online = in.readByte() != 0;
        paasDevice = in.readByte() != 0;
        hwid = in.readString();
        sourceType = in.readString();
        deviceModel = in.readString();
        deviceModelImageJson = in.readString();
        // This read pairs with writeStringList. A list written as null is read back as null, not
        // as an empty list.
        selectedPermit = in.createStringArrayList();
        deviceCatalog = in.readString();
        sharedUserCount = in.readInt();
        shareTotalUserCount = in.readInt();
        deviceStatus = in.readInt();
        arcAuth = in.readString();
        functions = in.readString();
        permission = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild beans from a
     * Parcel. createFromParcel hands off to the protected constructor, and newArray only allocates
     * an array of nulls of the given size.
     */
    public static final Creator<HomeDeviceShareBean> CREATOR = new Creator<HomeDeviceShareBean>() {
        @Override
        public HomeDeviceShareBean createFromParcel(Parcel in) {
            return new HomeDeviceShareBean(in);
        }

        @Override
        public HomeDeviceShareBean[] newArray(int size) {
            return new HomeDeviceShareBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceName);
        dest.writeString(deviceSN);
        dest.writeInt(deviceType);
        // The three flags are written as one byte each, 1 for true and 0 for false. This matches
        // the readByte() != 0 checks in the constructor.
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeByte((byte) (paasDevice ? 1 : 0));
        dest.writeString(hwid);
        dest.writeString(sourceType);
        dest.writeString(deviceModel);
        dest.writeString(deviceModelImageJson);
        // Writes the list as a size followed by its strings. A null list is written so that
        // createStringArrayList gives back null.
        dest.writeStringList(selectedPermit);
        dest.writeString(deviceCatalog);
        dest.writeInt(sharedUserCount);
        dest.writeInt(shareTotalUserCount);
        dest.writeInt(deviceStatus);
        dest.writeString(arcAuth);
        dest.writeString(functions);
        dest.writeString(permission);
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isPaasDevice() {
        return paasDevice;
    }

    public void setPaasDevice(boolean paasDevice) {
        this.paasDevice = paasDevice;
    }

    public boolean isManager() {
        return manager;
    }

    public String getHwid() {
        return hwid;
    }

    public void setHwid(String hwid) {
        this.hwid = hwid;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceModelImageJson() {
        return deviceModelImageJson;
    }

    public void setDeviceModelImageJson(String deviceModelImageJson) {
        this.deviceModelImageJson = deviceModelImageJson;
    }

    /**
     * Returns the stored list itself, which may be null. Callers that edit it edit the bean's own
     * permits.
     */
    public ArrayList<String> getSelectedPermit() {
        return selectedPermit;
    }

    /**
     * Keeps the given list without copying it. Later changes the caller makes to that list show up
     * in the bean and in the next writeToParcel.
     */
    public void setSelectedPermit(ArrayList<String> selectedPermit) {
        this.selectedPermit = selectedPermit;
    }

    public String getDeviceCatalog() {
        return deviceCatalog;
    }

    public void setDeviceCatalog(String deviceCatalog) {
        this.deviceCatalog = deviceCatalog;
    }

    public int getSharedUserCount() {
        return sharedUserCount;
    }

    public void setSharedUserCount(int sharedUserCount) {
        this.sharedUserCount = sharedUserCount;
    }

    public int getShareTotalUserCount() {
        return shareTotalUserCount;
    }

    public void setShareTotalUserCount(int shareTotalUserCount) {
        this.shareTotalUserCount = shareTotalUserCount;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getArcAuth() {
        return arcAuth;
    }

    public void setArcAuth(String arcAuth) {
        this.arcAuth = arcAuth;
    }

    public String getFunctions() {
        return functions;
    }

    public void setFunctions(String functions) {
        this.functions = functions;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
