/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.SetSmbDDNSParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class SetSmbDDNSParam {
  public String deviceId;
  public java.util.List<ListBean> list = new java.util.ArrayList<>();

  public static class ListBean {
    public String address;
    public boolean enable;
    public String hostName;
    public int keepAlive;
    public String name;
    public String password;
    public String protocol;
    public String userName;
  }
}
