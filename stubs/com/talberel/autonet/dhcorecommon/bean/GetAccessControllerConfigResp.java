/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetAccessControllerConfigResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetAccessControllerConfigResp {
  public long code;
  public DataBean data;

  public long getCode() {
    return code;
  }

  public DataBean getData() {
    return data;
  }

  public static class DataBean {
    public int type;
  }
}
