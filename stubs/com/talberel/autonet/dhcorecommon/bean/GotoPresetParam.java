/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GotoPresetParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GotoPresetParam {
  public String deviceId;
  public int channelId;
  public int index;
  public String userName;
  public String password;
}
