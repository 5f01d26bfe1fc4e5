/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetDeviceAlarmParamResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GetDeviceAlarmParamResp {
  public DataBean data;

  public static class DataBean {
    public int column;
    public String region;
    public int row;
    public String sensitive;
    public int stall;
    public String threshold;
  }
}
