/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.SmbBindDeviceParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class SmbBindDeviceParam {
  public String catalog;
  public String deviceId;
  public String deviceType;
  public String name;
  public String sourceType;
  public String storeId;
  public VariablesBean variables;

  public static class VariablesBean {
    public String code;
    public String deviceSafeCode;
    public String username;
  }
}
