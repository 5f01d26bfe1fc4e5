/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetDeviceStaticWifiInfoResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GetDeviceStaticWifiInfoResp {
  public DataBean data;

  public static class DataBean {
    public String ssid;
    public String ipAddress;
    public int rssi;
    public int speed;
    public int lossRatio;
  }
}
