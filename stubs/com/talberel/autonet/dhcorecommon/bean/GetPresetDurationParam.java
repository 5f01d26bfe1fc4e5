/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetPresetDurationParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetPresetDurationParam {
  public String deviceId;
  public int channelId;
}
