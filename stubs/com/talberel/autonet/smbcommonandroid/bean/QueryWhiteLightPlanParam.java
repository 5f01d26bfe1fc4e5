/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.QueryWhiteLightPlanParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class QueryWhiteLightPlanParam {
  public String channelId;
  public String deviceId;
  public java.util.List<PlansBean> plans = new java.util.ArrayList<>();

  public static class PlansBean {
    public String type;
  }
}
