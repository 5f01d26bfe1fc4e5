/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetSDCardInitProgressResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GetSDCardInitProgressResp {
  public Data data;

  public static class Data {
    public String status;
    public String percent;
  }
}
