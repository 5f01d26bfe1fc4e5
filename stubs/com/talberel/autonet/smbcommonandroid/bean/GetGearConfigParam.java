/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetGearConfigParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GetGearConfigParam {
  public String channelId;
  public String deviceId;
  public java.util.List<String> type = new java.util.ArrayList<>();
}
