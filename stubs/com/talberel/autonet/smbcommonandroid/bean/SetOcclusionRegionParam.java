/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.SetOcclusionRegionParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class SetOcclusionRegionParam {
  public String channelId;
  public String deviceId;
  public java.util.List<Boolean> encodeBlend = new java.util.ArrayList<>();
  public java.util.List<com.entity.RegionInfoBean> regionInfo = new java.util.ArrayList<>();
  public String type;
}
