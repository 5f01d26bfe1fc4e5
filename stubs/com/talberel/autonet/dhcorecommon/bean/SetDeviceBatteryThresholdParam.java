/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.SetDeviceBatteryThresholdParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class SetDeviceBatteryThresholdParam {
  public String deviceId;
  public String key;
  public int value;
}
