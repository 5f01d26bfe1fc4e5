/*
 * Stand-in for the cloud SDK request class com.telberen.client.api.dclouddms.alarmgateway.setTalkBackMode
 * (no registry serves the SDK).
 * Holds the fields its callers fill and read; build() hands the JSON of data to
 * SaasApiRequest under the method name "dclouddms.alarmgateway.setTalkBackMode", and the Response maps the
 * reply onto ResponseData with Gson.
 */
package com.telberen.client.api.dclouddms.alarmgateway;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class setTalkBackMode extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    return buildSaasApi("dclouddms.alarmgateway.setTalkBackMode", new Gson().toJson(data));
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class RequestData {
    public String deviceId;
    public VideoTalk videoTalk;

    public static class VideoTalk {
      public String callType;
      public OverSeasCloud overSeasCloud;
      public String talkBackMode;

      public static class OverSeasCloud {
        public To to;

        public static class To {
          public int channel;
        }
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
