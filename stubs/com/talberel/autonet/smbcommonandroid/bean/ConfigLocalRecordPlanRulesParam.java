/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.ConfigLocalRecordPlanRulesParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class ConfigLocalRecordPlanRulesParam {
  public String channelId;
  public String deviceId;
  public java.util.List<RulesBean> rules = new java.util.ArrayList<>();

  public static class RulesBean {
    public String beginTime;
    public String endTime;
    public String period;
  }
}
