/*
 * Stand-in for the cloud SDK request class com.telberen.client.api.dclouddms.alarmgateway.SetCellular
 * (no registry serves the SDK).
 * Holds the fields its callers fill and read; build() hands the JSON of data to
 * SaasApiRequest under the method name "dclouddms.alarmgateway.SetCellular", and the Response maps the
 * reply onto ResponseData with Gson.
 */
package com.telberen.client.api.dclouddms.alarmgateway;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class SetCellular extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    return buildSaasApi("dclouddms.alarmgateway.SetCellular", new Gson().toJson(data));
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class RequestData {
    public String devPassword;
    public String devUser;
    public String deviceId;
    public W3g w3g;
    public W3g1 w3g1;
    public W3g2 w3g2;
    public W3g3 w3g3;

    public static class W3g {
      public boolean activate;
      public String pin;
    }

    public static class W3g1 {
      public boolean activate;
      public String apn;
      public String authMode;
      public String dailNumber;
      public String password;
      public String pin;
      public boolean roamingEnable;
      public String userName;
      public String w3gflux;
    }

    public static class W3g2 {
      public boolean activate;
      public String apn;
      public String authMode;
      public String dailNumber;
      public String password;
      public String pin;
      public boolean roamingEnable;
      public String userName;
      public String w3gflux;
    }

    public static class W3g3 {
      public boolean activate;
      public String apn;
      public String authMode;
      public String dailNumber;
      public String password;
      public boolean roamingEnable;
      public String userName;
      public String w3gflux;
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
