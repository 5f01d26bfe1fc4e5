/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.SetNightVisionModeResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class SetNightVisionModeResp {
  public DataBean data;

  public static class DataBean {
    public Integer whiteLightValue;
  }
}
