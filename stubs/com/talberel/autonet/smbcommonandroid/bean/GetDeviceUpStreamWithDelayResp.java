/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetDeviceUpStreamWithDelayResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GetDeviceUpStreamWithDelayResp {
  public DataBean data;
  public boolean success;
  public String utcBandWidthTime;
  public String utcTimeDelayTime;

  public static class DataBean {
    public java.util.List<DeviceBrandWidthVOSBean> deviceBrandWidthVOS = new java.util.ArrayList<>();
    public java.util.List<DeviceTimeDelayVOSBean> deviceTimeDelayVOS = new java.util.ArrayList<>();

    public static class DeviceBrandWidthVOSBean {
      public String bandWidth;
      public long utcBandWidthTime;
    }

    public static class DeviceTimeDelayVOSBean {
      public String timeDelay;
      public long utcTimeDelayTime;
    }
  }
}
