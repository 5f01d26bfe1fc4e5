/*
 * Stand-in for the cloud SDK's LCSDK_RestApi (no registry serves the SDK): keeps the cloud host and
 * the client's user-agent that the app gives it; the account and password it is given are not kept.
 * Nothing reads them: requests go to com.telberen.client.TelberenService, the in-process stand-in of
 * the cloud service, and nothing here contacts a server.
 */
package com.cloud.saas.saassdk;

public class LCSDK_RestApi {
  private static final LCSDK_RestApi INSTANCE = new LCSDK_RestApi();

  private String host = "";
  private String userAgent = "";

  public static LCSDK_RestApi getInstance() {
    return INSTANCE;
  }

  public synchronized void init(String host, int mode, String userName, String password) {
    this.host = host == null ? "" : host;
  }

  public synchronized void setClientUaInfo(String clientType, String appVersion, String osVersion, String brand, String extra) {
    this.userAgent = clientType + "/" + appVersion + " (" + osVersion + "; " + brand + ")" + (extra == null || extra.isEmpty() ? "" : " " + extra);
  }
}
