/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.SmbChannelInitStatusBean
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class SmbChannelInitStatusBean {
  public java.util.List<ListBean> list = new java.util.ArrayList<>();
  public String status;

  public static class ListBean {
    public String mac;
    public String init;
  }
}
