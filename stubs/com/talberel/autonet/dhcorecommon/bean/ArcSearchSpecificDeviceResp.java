/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.ArcSearchSpecificDeviceResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class ArcSearchSpecificDeviceResp implements java.io.Serializable {
  public DataBean data;

  public static class DataBean implements java.io.Serializable {
    public String deviceType;
    public int init;
    public String ip;
    public String mac;
    public int port;
    public String serialNo;
  }
}
