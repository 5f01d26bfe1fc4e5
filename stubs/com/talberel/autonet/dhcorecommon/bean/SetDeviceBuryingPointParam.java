/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.SetDeviceBuryingPointParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class SetDeviceBuryingPointParam {
  public String deviceId;
  public Boolean enable;
}
