/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.QueryLightModeParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class QueryLightModeParam {
  public java.util.List<String> types;

  public String channelId;
  public String deviceId;
}
