/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.BatchDeviceShareParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class BatchDeviceShareParam {
  public java.util.List<BatchDeviceShareParam.ShareDeviceInfosBean> shareDeviceInfos;
  public String targetUserId;
  public String targetOwnerId;

  public static class ShareDeviceInfosBean {
    public String deviceId;
    public String deviceName;
    public String arcAuth;
    public String functions;
    public String deviceCatalog;
    public boolean deviceOnline;
    public boolean isPaasDevice;
    public String sourceType;
    public String hwId;
    public boolean manager;
    public String deviceModel;

    public void setDeviceId(String deviceId) {
      this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
      this.deviceName = deviceName;
    }

    public void setArcAuth(String arcAuth) {
      this.arcAuth = arcAuth;
    }

    public void setFunctions(String functions) {
      this.functions = functions;
    }

    public void setDeviceCatalog(String deviceCatalog) {
      this.deviceCatalog = deviceCatalog;
    }

    public void setDeviceOnline(boolean deviceOnline) {
      this.deviceOnline = deviceOnline;
    }

    public void setIsPaasDevice(boolean isPaasDevice) {
      this.isPaasDevice = isPaasDevice;
    }

    public void setSourceType(String sourceType) {
      this.sourceType = sourceType;
    }

    public void setHwId(String hwId) {
      this.hwId = hwId;
    }

    public void setManager(boolean manager) {
      this.manager = manager;
    }

    public void setDeviceModel(String deviceModel) {
      this.deviceModel = deviceModel;
    }
  }
}
