/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.SmbDeviceSupportResp
 * (no registry serves the SDK): the answer to a device-model support query, a result code and the
 * support tags of the model.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class SmbDeviceSupportResp {
  public int code;
  public DataBean data;

  public int getCode() {
    return code;
  }

  public DataBean getData() {
    return data;
  }

  public static class DataBean {
    public java.util.List<String> support;
  }
}
