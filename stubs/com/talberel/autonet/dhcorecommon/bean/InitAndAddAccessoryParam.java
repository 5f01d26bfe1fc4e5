/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.InitAndAddAccessoryParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class InitAndAddAccessoryParam {
  public boolean init;
  public String mac;
  public String password;
  public String deviceName;
  public String deviceType;
  public String serialNo;
  public String ip;
  public int port;
  public String gatewayId;
  public String transmitterType;
  public String roomId;
}
