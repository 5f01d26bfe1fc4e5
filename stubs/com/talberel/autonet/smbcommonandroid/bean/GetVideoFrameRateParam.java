/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetVideoFrameRateParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GetVideoFrameRateParam {
  public String deviceId;
  public java.util.List<String> remoteChannels = new java.util.ArrayList<>();
}
