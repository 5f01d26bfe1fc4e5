/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.NvrSensitiveQueryParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class NvrSensitiveQueryParam {
  public String deviceId;
  public String channelId;
  public String type;
}
