/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.DeviceLargeCategoryBean
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class DeviceLargeCategoryBean {
  public java.util.List<DeviceLargeCategorysBean> deviceLargeCategorys = new java.util.ArrayList<>();

  public static class DeviceLargeCategorysBean {
    public String deviceLargeCategory;
    public java.util.List<DeviceSmallCategorysBean> deviceSmallCategorys = new java.util.ArrayList<>();

    public static class DeviceSmallCategorysBean {
      public java.util.List<DeviceModelsBean> deviceModels = new java.util.ArrayList<>();
      public String deviceSamllCategory;

      public static class DeviceModelsBean {
        public String deviceImageUrl;
        public String deviceModel;
        public String deviceType;
        public String specId;
        public String status;
      }
    }
  }
}
