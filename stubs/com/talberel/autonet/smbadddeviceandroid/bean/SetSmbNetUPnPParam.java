/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.SetSmbNetUPnPParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class SetSmbNetUPnPParam {
  public String deviceId;
  public String enable;
  public String mapTable;
  public String mode;
}
