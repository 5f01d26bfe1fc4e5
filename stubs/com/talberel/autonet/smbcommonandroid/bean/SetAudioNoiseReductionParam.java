/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.SetAudioNoiseReductionParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class SetAudioNoiseReductionParam {
  public String channelId;
  public String deviceId;
  public String enable;
  public String gear;
}
