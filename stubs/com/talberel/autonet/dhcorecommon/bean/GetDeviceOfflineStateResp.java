/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetDeviceOfflineStateResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetDeviceOfflineStateResp {
  public DataBean data;

  public static class DataBean {
    public String onOff;
  }
}
