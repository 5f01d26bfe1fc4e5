/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.SmbSearchChannelList
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class SmbSearchChannelList {
  public java.util.List<SearchListBean> searchList = new java.util.ArrayList<>();

  public static class SearchListBean {
    public String connectMode;
    public String devSubType;
    public String devType;
    public String deviceId;
    public String init;
    public String mac;
    public String model;
    public String name;
    public NetBean net;
    public String port;
    public String videoInputChannels;

    public static class NetBean {
      public Ipv4Bean ipv4;

      public static class Ipv4Bean {
        public String addr;
        public String gateway;
        public String mask;
      }
    }
  }
}
