/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.QueryLightDurationResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class QueryLightDurationResp {
  public DataBean data;

  public static class DataBean {
    public java.util.List<LightDurationBean> lightDuration;
  }

  public static class LightDurationBean {
    public String duration;
    public int reDuration;
    public java.util.List<String> durationModes;
    public java.util.List<Integer> durationRange;
  }

}
