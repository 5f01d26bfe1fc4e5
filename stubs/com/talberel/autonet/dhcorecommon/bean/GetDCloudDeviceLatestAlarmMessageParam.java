/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetDCloudDeviceLatestAlarmMessageParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetDCloudDeviceLatestAlarmMessageParam {
  public String token;
  public String channelId;
  public java.util.List<GetDCloudDeviceLatestAlarmMessageParam.DataBean.DeviceListBean> deviceList;

  public static class DataBean {

    public static class DeviceListBean {
      public java.util.List<String> apIds = new java.util.ArrayList<>();
      public java.util.List<String> channelIds = new java.util.ArrayList<>();
      public String deviceId;
      public boolean multiFlag;
    }
  }
}
