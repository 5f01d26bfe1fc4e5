/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.DeleteTerminalByAccountParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class DeleteTerminalByAccountParam {
  public java.util.List<String> terminalIds;
  public String account;
}
