/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetDeviceAlarmPlanResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GetDeviceAlarmPlanResp {
  public DataBean data;

  public static class DataBean {
    public String channelId;
    public java.util.List<RulesBean> rules;
  }

  public static class RulesBean {
    public String period;
    public String beginTime;
    public String endTime;
  }

}
