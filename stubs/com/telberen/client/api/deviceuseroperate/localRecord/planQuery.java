/*
 * Stand-in for the cloud SDK request class com.telberen.client.api.deviceuseroperate.localRecord.planQuery
 * (no registry serves the SDK).
 * Holds the fields its callers fill and read; build() hands the JSON of data to
 * SaasApiRequest under the method name "deviceuseroperate.localRecord.planQuery", and the Response maps the
 * reply onto ResponseData with Gson.
 */
package com.telberen.client.api.deviceuseroperate.localRecord;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class planQuery extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    return buildSaasApi("deviceuseroperate.localRecord.planQuery", new Gson().toJson(data));
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class RequestData {
    public java.util.List<Integer> channels = new java.util.ArrayList<>();
    public String sn;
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
    public java.util.List<ChannelsElement> channels;

    public static class ChannelsElement {
      public int channelId;
      public java.util.List<RulesElement> rules;
    }

    public static class RulesElement {
      public String period;
      public String beginTime;
      public String endTime;
    }
  }
}
