/*
 * Stand-in for the cloud SDK request class com.telberen.client.api.dclouddms.alarmgateway.GetSceneModeList
 * (no registry serves the SDK).
 * Holds the fields its callers fill and read; build() hands the JSON of data to
 * SaasApiRequest under the method name "dclouddms.alarmgateway.GetSceneModeList", and the Response maps the
 * reply onto ResponseData with Gson.
 */
package com.telberen.client.api.dclouddms.alarmgateway;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class GetSceneModeList extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    return buildSaasApi("dclouddms.alarmgateway.GetSceneModeList", new Gson().toJson(data));
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class RequestData {
    public String devPassword;
    public String devUser;
    public String deviceId;
    public IndexInfo indexInfo = new IndexInfo();
    public String sn;
    public java.util.List<Integer> typeList = new java.util.ArrayList<>();

    public static class IndexInfo {
      public int index;
      public String type;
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
    public java.util.List<SceneListElement> sceneList = new java.util.ArrayList<>();

    public static class SceneListElement {
      public boolean enable;
      public String name;
      public String sceneId;
      public int type;
    }
  }
}
