/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.AddDeviceRingtonParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class AddDeviceRingtonParam {
  public String channelId;
  public String deviceId;
  public String name;
  public String relateType;
  public com.mm.android.mobilecommon.entity.UploadRingRequest.RingType type;
  public String url;
}
