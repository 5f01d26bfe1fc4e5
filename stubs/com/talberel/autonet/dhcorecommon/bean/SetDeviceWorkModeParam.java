/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.SetDeviceWorkModeParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class SetDeviceWorkModeParam {
  public String deviceId;
  public String channelId;
  public String mode;
  public String recordTime;
  public String intervalTime;
  public String stayTime;
  public String aovSuspendTime;
}
