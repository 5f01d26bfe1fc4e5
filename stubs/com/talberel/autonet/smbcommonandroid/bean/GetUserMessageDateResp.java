/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetUserMessageDateResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

import java.util.List;

public class GetUserMessageDateResp {
  public DataBean data;

  public static class DataBean {
    public List<String> userMessageDate;
  }
}
