/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.UpdateDoubleChannelNameParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class UpdateDoubleChannelNameParam {
  public String deviceId;
  public java.util.List<Integer> channelIds;
  public java.util.List<String> names;
}
