/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.QueryLightDurationParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class QueryLightDurationParam {
  public String channelId;
  public String deviceId;
  public java.util.List<LightDurationBean> lightDuration = new java.util.ArrayList<>();
  public String lightType;

  public static class LightDurationBean {
    public String type;
  }
}
