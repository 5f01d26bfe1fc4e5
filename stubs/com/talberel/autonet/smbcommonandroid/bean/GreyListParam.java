/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GreyListParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GreyListParam {
  public java.util.List<String> functionCodes = new java.util.ArrayList<>();
  public String operatorName;
  public String sdkVersion;
  public String romModel;
  public String countryCode;

  public GreyListParam(java.util.List<String> functionCodes, String operatorName, String sdkVersion, String romModel, String countryCode) {
    this.functionCodes = functionCodes;
    this.operatorName = operatorName;
    this.sdkVersion = sdkVersion;
    this.romModel = romModel;
    this.countryCode = countryCode;
  }
}
