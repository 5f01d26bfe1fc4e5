/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetSimInfoResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetSimInfoResp {
  public DataBean data;

  public static class DataBean {
    public String simInfos;

    public static class SimInfosBean {
    }
  }
}
