/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.SetNetDDNSParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class SetNetDDNSParam {
  public String deviceId;
  public com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig latest;
  public java.util.List<com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig> ddnsList;
}
