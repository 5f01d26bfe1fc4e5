/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetDeviceCellularNetInfoResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetDeviceCellularNetInfoResp {
  public DataBean data;

  public static class DataBean {
    public String pci;
    public String rsrp;
    public String sinr;
    public String workMode;
  }
}
