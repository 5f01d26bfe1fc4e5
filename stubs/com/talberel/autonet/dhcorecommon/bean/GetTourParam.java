/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetTourParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetTourParam {
  public String deviceId;
  public int channelId;
  public int index;
}
