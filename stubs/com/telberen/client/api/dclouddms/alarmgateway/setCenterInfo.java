/*
 * Stand-in for the cloud SDK request class com.telberen.client.api.dclouddms.alarmgateway.setCenterInfo
 * (no registry serves the SDK).
 * Holds the fields its callers fill and read; build() hands the JSON of data to
 * SaasApiRequest under the method name "dclouddms.alarmgateway.setCenterInfo", and the Response maps the
 * reply onto ResponseData with Gson.
 */
package com.telberen.client.api.dclouddms.alarmgateway;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class setCenterInfo extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    return buildSaasApi("dclouddms.alarmgateway.setCenterInfo", new Gson().toJson(data));
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class RequestData {
    public java.util.List<CenterInfoVoElement> centerInfoVo = new java.util.ArrayList<>();
    public String deviceId;

    public static class CenterInfoVoElement {
      public String account;
      public int centerIndex;
      public String connectType;
      public boolean enable;
      public Encryption encryption;
      public boolean eventVerification;
      public int heartbeat;
      public PeriodicTest periodicTest;
      public String protocolType;
      public java.util.List<String> reportEvents = new java.util.ArrayList<>();
      public int retransmissionDeadline;
      public java.util.List<ServersElement> servers = new java.util.ArrayList<>();

      public static class ServersElement {
        public boolean enable;
        public String ip;
        public int port;
      }

      public static class PeriodicTest {
        public boolean enable;
        public int period;
      }

      public static class Encryption {
        public String key;
        public String mode;
      }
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
