/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.SetTerminalBindConfigureParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class SetTerminalBindConfigureParam {
  public boolean isTerminalTime;
  public String timeZone;
  public String beginTime;
  public String endTime;
}
