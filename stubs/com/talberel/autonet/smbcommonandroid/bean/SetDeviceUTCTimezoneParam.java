/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.SetDeviceUTCTimezoneParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class SetDeviceUTCTimezoneParam {
  public String areaDesc;
  public String areaIndex;
  public String beginDstTime;
  public String beginWeekDstTime;
  public String deviceId;
  public String endDstTime;
  public String endWeekDstTime;
  public int timezone;
}
