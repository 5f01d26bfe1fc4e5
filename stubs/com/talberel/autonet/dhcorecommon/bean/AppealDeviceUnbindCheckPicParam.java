/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindCheckPicParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class AppealDeviceUnbindCheckPicParam {
  public String deviceId;
  public String operateType;
  public String account;
  public int requestId;
}
