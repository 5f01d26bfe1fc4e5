/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.CheckPartDicResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class CheckPartDicResp {
  public DataBean data;
  public boolean success;

  public static class DataBean {
    public String backUrl;
    public String frontUrl;
  }
}
