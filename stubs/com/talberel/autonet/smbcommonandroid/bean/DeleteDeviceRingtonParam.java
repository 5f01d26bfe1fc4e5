/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.DeleteDeviceRingtonParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class DeleteDeviceRingtonParam {
  public String channelId;
  public String deviceId;
  public int index;
  public String relateType;
}
