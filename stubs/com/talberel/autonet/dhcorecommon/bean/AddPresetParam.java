/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.AddPresetParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class AddPresetParam {
  public String deviceId;
  public int type;
  public int index;
  public String name;
  public String userName;
}
