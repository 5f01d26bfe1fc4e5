/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.CommonResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class CommonResp<T> {
  public String code;
  public T data;
  public String errMsg;
  public String msg;
  public boolean success;
}
