/*
 * Stand-in for the cloud SDK's TelberenClientEnvironment (no registry serves the SDK): the values
 * that every request to the cloud carries in its headers, set by the app after sign-in and cleared
 * at sign-out.
 */
package com.telberen.client;

public class TelberenClientEnvironment {
  private static String dolynkToken = "";
  private static String dolynkDeviceId = "";
  private static String cosRequestVersion = "";

  public static void setDolynkToken(String token) {
    dolynkToken = token == null ? "" : token;
  }

  public static void setDolynkDeviceId(String deviceId) {
    dolynkDeviceId = deviceId == null ? "" : deviceId;
  }

  public static void setCosRequestVersion(String version) {
    cosRequestVersion = version == null ? "" : version;
  }

  public static String getDolynkToken() {
    return dolynkToken;
  }

  public static String getDolynkDeviceId() {
    return dolynkDeviceId;
  }

  public static String getCosRequestVersion() {
    return cosRequestVersion;
  }
}
