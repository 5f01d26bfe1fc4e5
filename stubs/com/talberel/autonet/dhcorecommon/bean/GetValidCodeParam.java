/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetValidCodeParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetValidCodeParam {
  public String account;
  public String areaCode;
  public String captchaVerification;
  public String country;
  public String type;
  public String usage;
}
