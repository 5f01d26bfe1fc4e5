/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.QuerySleepyModeResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class QuerySleepyModeResp {
  public DataBean data;

  public static class DataBean {
    public boolean bellSwitch;
    public boolean sleepSwitch;
    public long sleepTime;
  }

}
