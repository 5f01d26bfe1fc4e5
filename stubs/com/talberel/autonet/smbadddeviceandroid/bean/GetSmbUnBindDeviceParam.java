/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.GetSmbUnBindDeviceParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class GetSmbUnBindDeviceParam {
  public String deviceCodeModel;
  public String deviceId;
  public String deviceModelName;
  public String ncCode;
  public String url;
}
