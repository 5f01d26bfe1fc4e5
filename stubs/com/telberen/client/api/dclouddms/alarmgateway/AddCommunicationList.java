/*
 * Stand-in for the cloud SDK request class com.telberen.client.api.dclouddms.alarmgateway.AddCommunicationList
 * (no registry serves the SDK).
 * Holds the fields its callers fill and read; build() hands the JSON of data to
 * SaasApiRequest under the method name "dclouddms.alarmgateway.AddCommunicationList", and the Response maps the
 * reply onto ResponseData with Gson.
 */
package com.telberen.client.api.dclouddms.alarmgateway;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class AddCommunicationList extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    return buildSaasApi("dclouddms.alarmgateway.AddCommunicationList", new Gson().toJson(data));
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class RequestData {
    public java.util.List<String> callEventType = new java.util.ArrayList<>();
    public String devPassword;
    public String devUser;
    public String deviceId;
    public boolean filterEnable;
    public int filterInterval;
    public String mobile;
    public java.util.List<String> smsEventType = new java.util.ArrayList<>();
    public Smsmode smsmode = new Smsmode();
    public boolean stopLinkageAfterDisarm;
    public int times;

    public static class Smsmode {
      public String acct;
      public boolean periodicTest;
      public int periodicTime;
      public String sMSType;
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
