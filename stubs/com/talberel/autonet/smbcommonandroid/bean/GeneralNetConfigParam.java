/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GeneralNetConfigParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GeneralNetConfigParam {
  public DevConfigBean devConfig;
  public String deviceId;
  public String mac;
  public String password;
  public String username;

  public static class IPv4AddressBean {
    public String defaultGateway;
    public boolean dhcpEnable;
    public String iPAddressOld;
    public String subnetMask;
    public String IPAddress;

    public void setIPAddress(String IPAddress) {
      this.IPAddress = IPAddress;
    }
  }

  public static class DevConfigBean {
    public IPv4AddressBean iPv4Address;
  }
}
