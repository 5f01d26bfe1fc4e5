/*
 * Stand-in for the cloud SDK request class com.telberen.client.api.dclouddms.alarmgateway.ModifySceneMode
 * (no registry serves the SDK).
 * Holds the fields its callers fill and read; build() hands the JSON of data to
 * SaasApiRequest under the method name "dclouddms.alarmgateway.ModifySceneMode", and the Response maps the
 * reply onto ResponseData with Gson.
 */
package com.telberen.client.api.dclouddms.alarmgateway;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class ModifySceneMode extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    return buildSaasApi("dclouddms.alarmgateway.ModifySceneMode", new Gson().toJson(data));
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class RequestData {
    public java.util.List<AccessoryAlarmElement> accessoryAlarm = new java.util.ArrayList<>();
    public java.util.List<AreaInfosElement> areaInfos = new java.util.ArrayList<>();
    public java.util.List<AvailableAccessoryInfoElement> availableAccessoryInfo = new java.util.ArrayList<>();
    public String devPassword;
    public String devUser;
    public String deviceId;
    public boolean enable;
    public java.util.List<OperationListElement> operationList = new java.util.ArrayList<>();
    public int repeatDay;
    public String sceneId;
    public String sceneName;
    public String time;
    public int type;

    public static class OperationListElement {
      public String action;
      public String trigger;
    }

    public static class AreaInfosElement {
      public int index;
    }

    public static class AccessoryAlarmElement {
      public int accessoryChannel;
      public java.util.List<String> alarmList = new java.util.ArrayList<>();
    }

    public static class AvailableAccessoryInfoElement {
      public int accessoryChannel;
      public IndexInfo indexInfo = new IndexInfo();

      public static class IndexInfo {
        public java.util.List<AreaInfoElement> areaInfo = new java.util.ArrayList<>();
        public int index;
        public String name;
        public String type;

        public static class AreaInfoElement {
          public int index;
          public String name;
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
    public boolean result;
  }
}
