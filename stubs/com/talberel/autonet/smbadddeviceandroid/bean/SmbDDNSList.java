/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.SmbDDNSList
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class SmbDDNSList {
  public java.util.List<ListBean> list = new java.util.ArrayList<>();

  public static class ListBean {
  }
}
