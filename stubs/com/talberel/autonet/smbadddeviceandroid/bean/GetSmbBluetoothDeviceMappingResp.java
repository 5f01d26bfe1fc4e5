/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.GetSmbBluetoothDeviceMappingResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class GetSmbBluetoothDeviceMappingResp {
  public java.util.List<DataBean> data = new java.util.ArrayList<>();
  public String errMsg;
  public boolean success;

  public static class DataBean {
  }
}
