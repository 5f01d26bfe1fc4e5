/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.BatchDeviceShareResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class BatchDeviceShareResp {
  public int code;
  public DataBean data;

  public static class DataBean {
    public java.util.List<FailShareDeviceListBean> failShareDeviceList = new java.util.ArrayList<>();
    public java.util.List<SucShareDeviceListBean> sucShareDeviceList = new java.util.ArrayList<>();
    public String targetAccount;
    public String targetAvatar;
    public String targetOpenUserId;
    public String targetUserName;

    public static class SucShareDeviceListBean {
      public String deviceCatalog;
      public String deviceId;
      public String deviceModel;
      public String deviceName;
      public String deviceOnline;
      public String hwId;
      public String permission;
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

      public String getDeviceOnline() {
        return deviceOnline;
      }

      public String getHwId() {
        return hwId;
      }

      public String getPermission() {
        return permission;
      }

      public String getSourceType() {
        return sourceType;
      }
    }

    public static class FailShareDeviceListBean {
      public String deviceCatalog;
      public String deviceId;
      public String deviceModel;
      public String deviceName;
      public String deviceOnline;
      public String failCode;
      public String hwId;
      public String permission;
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

      public String getDeviceOnline() {
        return deviceOnline;
      }

      public String getFailCode() {
        return failCode;
      }

      public String getHwId() {
        return hwId;
      }

      public String getPermission() {
        return permission;
      }

      public String getSourceType() {
        return sourceType;
      }
    }
  }
}
