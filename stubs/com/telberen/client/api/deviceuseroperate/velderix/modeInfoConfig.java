/*
 * Stand-in for the cloud SDK request class com.telberen.client.api.deviceuseroperate.velderix.modeInfoConfig
 * (no registry serves the SDK).
 * Holds the fields its callers fill and read; build() hands the JSON of data to
 * SaasApiRequest under the method name "deviceuseroperate.velderix.modeInfoConfig", and the Response maps the
 * reply onto ResponseData with Gson.
 */
package com.telberen.client.api.deviceuseroperate.velderix;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class modeInfoConfig extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    return buildSaasApi("deviceuseroperate.velderix.modeInfoConfig", new Gson().toJson(data));
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class RequestData {
    public int channelId;
    public String deviceId;
    public String mode;
    public String name;
    public java.util.List<ScheduleElement> schedule = new java.util.ArrayList<>();

    public static class ScheduleElement {
      public String beginTime;
      public int brightness;
      public java.util.List<Integer> color = new java.util.ArrayList<>();
      public String endTime;
      public String lightMode;
      public String period;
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
