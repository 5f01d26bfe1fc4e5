/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetShareDeviceListResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

/**
 * Holds a list of shared-device records, and each getter only returns its field as stored, with no
 * conversion, default or null check.
 */
public class GetShareDeviceListResp {
  public java.util.List<DataBean> data;

  public static class DataBean {
    public String deviceCatalog;
    public String deviceId;
    public String deviceModel;
    public String deviceName;
    public boolean deviceOnline;
    public int deviceStatus;
    public String hwId;
    public boolean isPaasDevice;
    public int shareTotalUserCount;
    public int sharedUserCount;
    public String sourceType;

    public String getDeviceCatalog() {
      return deviceCatalog;
    }

    public String getDeviceId() {
      return deviceId;
    }

    public String getDeviceModel() {
      return deviceModel;
    }

    public String getDeviceName() {
      return deviceName;
    }

    public boolean getDeviceOnline() {
      return deviceOnline;
    }

    public int getDeviceStatus() {
      return deviceStatus;
    }

    public String getHwId() {
      return hwId;
    }

    public boolean getIsPaasDevice() {
      return isPaasDevice;
    }

    public int getShareTotalUserCount() {
      return shareTotalUserCount;
    }

    public int getSharedUserCount() {
      return sharedUserCount;
    }

    public String getSourceType() {
      return sourceType;
    }
  }
}
