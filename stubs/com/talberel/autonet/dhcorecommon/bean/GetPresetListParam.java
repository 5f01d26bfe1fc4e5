/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetPresetListParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetPresetListParam {
  public String deviceId;
  public int channelId;
  public int proto;
  public int port;
}
