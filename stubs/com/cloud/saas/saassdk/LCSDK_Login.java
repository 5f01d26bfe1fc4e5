/*
 * Stand-in for the cloud SDK's LCSDK_Login (no registry serves the SDK): keeps what the app reports
 * after its own sign-in (event id, network type, access token, open-API app id). It grants nothing
 * by itself and makes no call: the sign-in is answered by com.telberen.client.TelberenService, the
 * in-process stand-in of the cloud service behind TelberenClient.
 */
package com.cloud.saas.saassdk;

public class LCSDK_Login {
  private static final LCSDK_Login INSTANCE = new LCSDK_Login();

  private String eventId = "";
  private int networkType;
  private String accessToken = "";
  private String openApiAppId = "";

  public static LCSDK_Login getInstance() {
    return INSTANCE;
  }

  public synchronized void init(String eventId, int networkType, String accessToken, String openApiAppId) {
    this.eventId = eventId;
    this.networkType = networkType;
    this.accessToken = accessToken;
    this.openApiAppId = openApiAppId;
  }
}
