/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetDeviceUTCTimezoneResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GetDeviceUTCTimezoneResp {
  public DataBean data;

  public static class DataBean {
    public String areaIndex;
    public String beginSunTime;
    public String beginWeekSunTime;
    public String endSunTime;
    public String endWeekSunTime;
    public String mode;
    public String timeZone;
  }
}
