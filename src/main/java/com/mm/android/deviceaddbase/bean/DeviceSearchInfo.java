/*
 * A device found by the local network search: its name, serial number, type and detail type,
 * IP, init status byte and the raw search record, plus whether it is ticked in a list.
 */
package com.mm.android.deviceaddbase.bean;

import com.company.NetSDK.DEVICE_NET_INFO_EX;

import java.io.Serializable;

public class DeviceSearchInfo implements Serializable {

    public boolean selected;
    private String name;
    private String sn;
    private String deviceType;
    private String detailType;
    private String ip;
    private byte byInitStatus;
    private DEVICE_NET_INFO_EX device_net_info_ex;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public byte getByInitStatus() {
        return byInitStatus;
    }

    public void setByInitStatus(byte byInitStatus) {
        this.byInitStatus = byInitStatus;
    }

    public DEVICE_NET_INFO_EX getDevice_net_info_ex() {
        return device_net_info_ex;
    }

    public void setDevice_net_info_ex(DEVICE_NET_INFO_EX device_net_info_ex) {
        this.device_net_info_ex = device_net_info_ex;
    }
}
