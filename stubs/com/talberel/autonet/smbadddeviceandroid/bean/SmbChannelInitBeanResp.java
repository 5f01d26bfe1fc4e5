/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.SmbChannelInitBeanResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class SmbChannelInitBeanResp {
  public ParamsBean params;

  public static class ParamsBean {
    public String token;
  }
}
