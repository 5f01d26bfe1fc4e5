/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetDCloudDeviceAlarmMessageParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetDCloudDeviceAlarmMessageParam {
  public String deviceId;
  public String eid;
  public int loginId;
  public String beginTime;
  public String endTime;
  public long startId;
  public long endId;
  public int count;
  public String cateType;
  public String sourceType;
}
