/*
 * Stand-in for the cloud SDK request class com.telberen.client.api.cloud.message.GetDeviceAlarmMessage
 * (no registry serves the SDK).
 * Holds the fields its callers fill and read; build() hands the JSON of data to
 * SaasApiRequest under the method name "cloud.message.GetDeviceAlarmMessage", and the Response maps the
 * reply onto ResponseData with Gson.
 */
package com.telberen.client.api.cloud.message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class GetDeviceAlarmMessage extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    return buildSaasApi("cloud.message.GetDeviceAlarmMessage", new Gson().toJson(data));
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class RequestData {
    public String alarmType;
    public long beginAlarmId;
    public String beginTime;
    public String channelId;
    public int count;
    public String deviceId;
    public long endAlarmId;
    public String endTime;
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
    /** The device channel's alarm messages, newest first, as the service keeps them. */
    public java.util.List<com.google.gson.JsonObject> alarms;
  }
}
