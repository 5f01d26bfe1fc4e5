/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetDeviceResolutionResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetDeviceResolutionResp {
  public DataBean data;

  public static class DataBean {
    public java.util.List<String> modes;
    public String mode;
  }

}
