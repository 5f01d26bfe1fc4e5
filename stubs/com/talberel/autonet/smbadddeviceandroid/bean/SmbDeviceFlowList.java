/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.SmbDeviceFlowList
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class SmbDeviceFlowList {
  public String docContentFirst = "";
  public java.util.List<DocContentListBean> docContentList = new java.util.ArrayList<>();
  public String docContentSecond;
  public String operationContent;
  public String clickContent;
  public java.util.List<SmbDeviceFlowList> deviceFlowList;

  public static class DocContentListBean {
    public String docContentText;
    public String docContentImage;
  }
}
