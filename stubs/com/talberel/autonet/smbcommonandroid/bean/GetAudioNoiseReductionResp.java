/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetAudioNoiseReductionResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GetAudioNoiseReductionResp {
  public DataBean data;

  public static class DataBean {
    public String enable;
    public String gear;
  }
}
