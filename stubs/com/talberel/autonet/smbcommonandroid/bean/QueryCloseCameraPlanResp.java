/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.QueryCloseCameraPlanResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class QueryCloseCameraPlanResp {
  public java.util.List<RulesBean> data;

  public static class RulesBean {
    public String period;
    public String beginTime;
    public String endTime;
  }

}
