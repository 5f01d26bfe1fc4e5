/*
 * Stand-in for the cloud SDK request class com.telberen.client.api.device.ability.AbilityEnableQuery
 * (no registry serves the SDK).
 * Holds the fields its callers fill and read; build() hands the JSON of data to
 * SaasApiRequest under the method name "device.ability.AbilityEnableQuery", and the Response maps the
 * reply onto ResponseData with Gson.
 */
package com.telberen.client.api.device.ability;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class AbilityEnableQuery extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    return buildSaasApi("device.ability.AbilityEnableQuery", new Gson().toJson(data));
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class RequestData {
    public java.util.List<ChannelsElement> channels = new java.util.ArrayList<>();
    public java.util.List<DeviceElement> device = new java.util.ArrayList<>();
    public String deviceId;

    public static class DeviceElement {
      public String type;
    }

    public static class ChannelsElement {
      public Integer channelId;
      public java.util.List<String> type = new java.util.ArrayList<>();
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
    public java.util.List<DeviceElement> device = new java.util.ArrayList<>();
    public java.util.List<ChannelsElement> channels = new java.util.ArrayList<>();

    public static class DeviceElement {
      public String enable;
      public String type;
    }

    public static class ChannelsElement {
      public int channelId;
      public java.util.List<DetailElement> detail = new java.util.ArrayList<>();

      public static class DetailElement {
        public String enable;
        public String type;
      }
    }
  }
}
