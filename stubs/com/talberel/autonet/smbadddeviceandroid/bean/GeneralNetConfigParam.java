/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.GeneralNetConfigParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class GeneralNetConfigParam {
  public DevConfigBean devConfig;
  public String deviceId;
  public String mac;
  public String password;
  public String username;

  public static class IPv4AddressBean {
    public String defaultGateway;
    public boolean dhcpEnable;
    public String iPAddress;
    public String iPAddressOld;
    public String subnetMask;

    public void setIPAddress(String iPAddress) {
      this.iPAddress = iPAddress;
    }
  }

  public static class DevConfigBean {
    public IPv4AddressBean iPv4Address;
  }
}
