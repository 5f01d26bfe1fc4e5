/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.SetSleepyModeParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class SetSleepyModeParam {
  public String deviceId;
  public int type;
  public boolean bellSwitch;
  public boolean sleepSwitch;
  public long sleepTime;
}
