/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetDCloudDeviceAlarmMessageResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetDCloudDeviceAlarmMessageResp {
  /** The alarm messages asked for, newest first. */
  public Object data;
}
