/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.SmbUnBindDeviceDto
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class SmbUnBindDeviceDto {
  public String ability;
  public String accessType;
  public String addProcess;
  public String bindStatus;
  public String boundInfo;
  public String catalog;
  public String deviceCodeModel;
  public String deviceCodeModelBase;
  public boolean deviceExist;
  public String deviceId;
  public String deviceModel;
  public String deviceModelImages;
  public String deviceModelName;
  public String deviceType;
  public String hwId;
  public String initStatus;
  public RequestDataBean requestData;
  public String sourceType;
  public String status;
  public boolean support;
  public String type;
  public String wifiConfigMode;
  public String wifiConfigModeOptional;
  public String wifiTransferMode;

  public static class RequestDataBean {
    public String cn;
    public String dt;
    public String rc;
    public String sc;
    public String sn;
  }
}
