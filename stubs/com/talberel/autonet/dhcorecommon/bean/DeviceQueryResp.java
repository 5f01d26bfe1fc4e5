/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.DeviceQueryResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class DeviceQueryResp {
  public String code;
  public DataBean data;

  public DataBean getData() {
    return data;
  }

  public static class DataBean {
    public String owner;
  }
}
