/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.BindUserAccountParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class BindUserAccountParam {
  public String account;
  public String areaCode;
  public String password;
}
