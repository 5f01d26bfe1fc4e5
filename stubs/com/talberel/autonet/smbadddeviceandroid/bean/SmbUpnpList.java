/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.SmbUpnpList
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class SmbUpnpList {
  public SmbUpnpList data;
  public String enable;
  public String mapTable;
  public String mode;
  public Boolean success;
}
