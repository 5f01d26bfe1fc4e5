/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.GetDeviceFlowRes
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class GetDeviceFlowRes {
  public java.util.List<DeviceFlowFullListBean> deviceFlowFullList = new java.util.ArrayList<>();
  public java.util.List<ImagesBean> images = new java.util.ArrayList<>();
  public java.util.List<IntroductionsBean> introductions = new java.util.ArrayList<>();

  public static class DeviceFlowFullListBean {
    public String deviceFlowMode;
    public java.util.List<SmbDeviceFlowList> deviceFlowList = new java.util.ArrayList<>();
  }

  public static class ImagesBean {
    public String imageName;
    public String imageUrl;
  }

  public static class IntroductionsBean {
    public String introductionContent;
    public String introductionName;
  }
}
