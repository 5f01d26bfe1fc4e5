/*
 * Stand-in for the cloud SDK request class com.telberen.client.api.dclouduser.device.GetDeviceEventReportConfig
 * (no registry serves the SDK).
 * Holds the fields its callers fill and read; build() hands the JSON of data to
 * SaasApiRequest under the method name "dclouduser.device.GetDeviceEventReportConfig", and the Response maps the
 * reply onto ResponseData with Gson.
 */
package com.telberen.client.api.dclouduser.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class GetDeviceEventReportConfig extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    return buildSaasApi("dclouduser.device.GetDeviceEventReportConfig", new Gson().toJson(data));
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class RequestData {
    public java.util.List<String> channelIds = new java.util.ArrayList<>();
    public String deviceId;
    public String sourceType;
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
    public java.util.List<ChannelsElement> channels = new java.util.ArrayList<>();

    public static class ChannelsElement {
      public String channelId;
      public java.util.List<EventStatusElement> eventStatus = new java.util.ArrayList<>();

      public static class EventStatusElement {
        public boolean enable;
        public String events;
      }
    }
  }
}
