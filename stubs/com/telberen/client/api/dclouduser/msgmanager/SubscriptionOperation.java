/*
 * Stand-in for the cloud SDK request class com.telberen.client.api.dclouduser.msgmanager.SubscriptionOperation
 * (no registry serves the SDK).
 * Holds the fields its callers fill and read; build() hands the JSON of data to
 * SaasApiRequest under the method name "dclouduser.msgmanager.SubscriptionOperation", and the Response maps the
 * reply onto ResponseData with Gson.
 */
package com.telberen.client.api.dclouduser.msgmanager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class SubscriptionOperation extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    return buildSaasApi("dclouduser.msgmanager.SubscriptionOperation", new Gson().toJson(data));
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class RequestData {
    public String channelId;
    public String channelMessageSwitch;
    public String channelMsgPushSwitch;
    public java.util.List<String> channels = new java.util.ArrayList<>();
    public String deviceId;
    public String deviceMessageSwitch;
    public String deviceMsgPushSwitch;
    public String deviceMsgPushTime;
    public java.util.List<EventsElement> events = new java.util.ArrayList<>();
    public int firstInvoke;
    public String messageSwitch;
    public String openApiMsgSwitch;
    public String operationType;
    public String userId;

    public static class EventsElement {
      public java.util.List<CidsElement> cids = new java.util.ArrayList<>();
      public String type;

      public static class CidsElement {
        public Integer cid;
        public java.util.List<String> groupNames = new java.util.ArrayList<>();
        public java.util.List<String> groups = new java.util.ArrayList<>();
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
