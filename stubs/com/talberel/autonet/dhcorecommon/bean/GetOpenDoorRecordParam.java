/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetOpenDoorRecordParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetOpenDoorRecordParam {
  public String deviceId;
  public Long recordId;
  public int count;
  public String startTime;
  public String endTime;
}
