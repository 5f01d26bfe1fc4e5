/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.ModifyTerminalNameParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class ModifyTerminalNameParam {
  public String terminalId;
  public String terminalName;
  public String validCode;
}
