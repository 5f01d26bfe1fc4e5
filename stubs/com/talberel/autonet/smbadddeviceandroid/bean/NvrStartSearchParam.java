/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.NvrStartSearchParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class NvrStartSearchParam {
  public String deviceId;
  public String timeout;
}
