/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.SmbGetDeviceFlowParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class SmbGetDeviceFlowParam {
  public String deviceId;
  public String deviceModel;
  public String specId;
  public int withOutIot;
}
