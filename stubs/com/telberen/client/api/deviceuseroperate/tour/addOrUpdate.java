/*
 * Stand-in for the cloud SDK request class com.telberen.client.api.deviceuseroperate.tour.addOrUpdate
 * (no registry serves the SDK).
 * Holds the fields its callers fill and read; build() hands the JSON of data to
 * SaasApiRequest under the method name "deviceuseroperate.tour.addOrUpdate", and the Response maps the
 * reply onto ResponseData with Gson.
 */
package com.telberen.client.api.deviceuseroperate.tour;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class addOrUpdate extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    return buildSaasApi("deviceuseroperate.tour.addOrUpdate", new Gson().toJson(data));
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class RequestData {
    public String action;
    public int chan;
    public int index;
    public String name;
    public java.util.List<PresetListElement> presetList = new java.util.ArrayList<>();
    public String sn;
    public String tourMethod;

    public static class PresetListElement {
      public int duration;
      public int point;
      public int presetIndex;
      public String speed;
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
    public Result result;

    public static class Result {
      public int code;
      public String desc;
    }
  }
}
