/*
 * Stand-in for the cloud SDK request class com.telberen.client.api.dclouddms.alarmgateway.SetSIAAlarmCenter
 * (no registry serves the SDK).
 * Holds the fields its callers fill and read; build() hands the JSON of data to
 * SaasApiRequest under the method name "dclouddms.alarmgateway.SetSIAAlarmCenter", and the Response maps the
 * reply onto ResponseData with Gson.
 */
package com.telberen.client.api.dclouddms.alarmgateway;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class SetSIAAlarmCenter extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    return buildSaasApi("dclouddms.alarmgateway.SetSIAAlarmCenter", new Gson().toJson(data));
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class RequestData {
    public String devPassword;
    public String devUser;
    public String deviceId;
    public java.util.List<SiaAlarmCenterListElement> siaAlarmCenterList = new java.util.ArrayList<>();

    public static class SiaAlarmCenterListElement {
      public String account;
      public String connectType;
      public boolean enable;
      public String encryption;
      public boolean eventVerification;
      public int heart;
      public String ip;
      public String key;
      public boolean periodicTestEnable;
      public int periodicTestPeriod;
      public int port;
      public String protocolType;
      public java.util.List<String> reportEvents = new java.util.ArrayList<>();
      public int retransmissionDeadline;
    }
  }

  public static class Response extends SaasApiResponse {
    public ResponseData data;

    @Override
    public void parseData(JSONObject jsonObject) {
      try {
        data = new Gson().fromJson(jsonObject.toString(), ResponseData.class);
      } catch (JsonParseException e) {
        e.printStackTrace();
      }
    }
  }

  public static class ResponseData {
  }
}
