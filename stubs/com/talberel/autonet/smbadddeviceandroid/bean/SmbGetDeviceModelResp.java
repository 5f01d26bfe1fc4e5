/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.SmbGetDeviceModelResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class SmbGetDeviceModelResp {
  public String code;
  public java.util.List<DataBean> data = new java.util.ArrayList<>();
  public String errMsg;
  public String msg;
  public boolean success;

  public static class DataBean {
    public String deviceLargeCategory;
    public java.util.List<DeviceSmallCategorysBean> deviceSmallCategorys = new java.util.ArrayList<>();

    public java.util.List<DeviceSmallCategorysBean> getDeviceSmallCategorys() {
      return deviceSmallCategorys;
    }

    public static class DeviceSmallCategorysBean {
      public String deviceSamllCategory;
      public java.util.List<DeviceModelsBean> deviceModels = new java.util.ArrayList<>();

      public static class DeviceModelsBean {
        public String deviceType;
        public String deviceModel;
        public String deviceImageUrl;
        public String specId;
        public String status;
      }
    }
  }
}
