/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.SmbChannelInitBean
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class SmbChannelInitBean {
  public String code;
  public String deviceId;
  public java.util.List<ListBean> list = new java.util.ArrayList<>();
  public int mode;
  public int usePreSecret;

  public static class ListBean {
    public String ip;
    public String mac;
    public int netMode;
    public int protocol;
  }
}
