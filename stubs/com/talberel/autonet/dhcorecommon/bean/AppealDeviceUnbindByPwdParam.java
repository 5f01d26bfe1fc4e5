/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindByPwdParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class AppealDeviceUnbindByPwdParam {
  public String deviceId;
  public String password;
  public String deviceSn;
}
