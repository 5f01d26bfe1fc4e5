/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.SmbUpnpBean
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class SmbUpnpBean {
  public boolean enable;
  public int innerPort;
  public String serviceName;
  public Boolean working;
}
