/*
 * Builds and parses one device-alarm list call. Callers fill the public data fields. build() turns
 * them into JSON with Gson and passes that to buildSaasApi under a fixed method name.
 * createResponse() supplies the Response, whose parseData() maps the reply into ResponseData. The
 * request, response and nested classes are plain field holders. Gson matches their field names to
 * JSON keys exactly, so renaming a field changes the wire format.
 */
package com.telberen.client.api.cloud.message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import org.json.JSONObject;

/**
 * 获取设备告警列表
 */
public class GetDCloudDeviceAlarmMessage extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    // The JSON string is produced here, so fields changed after build() are not sent. Gson leaves
    // out null String fields but always writes primitives, so an unset count or beginAlarmId goes
    // out as 0.
    return buildSaasApi("cloud.message.GetDCloudDeviceAlarmMessage", new Gson().toJson(data), "227936");
  }

  @Override
  public TelberenResponse createResponse() {
    // A new Response is returned on each call, so parsed data is never shared between two calls.
    return new Response();
  }

  public static class Response extends SaasApiResponse {
    public ResponseData data;

    @Override
    public void parseData(JSONObject jsonObject) {
      Gson gson = new Gson();
      try {
        // The JSONObject is turned back into text and re-parsed by Gson. On a JsonParseException
        // the trace is printed and data stays null, so readers have to check data before using it.
        data = gson.fromJson(jsonObject.toString(), ResponseData.class);
      } catch (JsonParseException e) {
        e.printStackTrace();
      }
    }
  }

  public static class ResponseData {
    /**
     * When a key is absent from the reply, Gson keeps these pre-built empty list and Auth objects,
     * so they read as empty rather than null.
     */
    public java.util.List<AlarmsElement> alarms = new java.util.ArrayList<>();
    public String name;
    public Auth auth = new Auth();

    public static class AlarmsElement {
      public String alarmType;
      public String time;
      public String channelId;
      public String desc;
      public String remark;
      public String msgServerTime;
      public String title;
      public int status;
      public String eventId;
      public String token;
      public String nickName;
      public java.util.List<String> picUrl = new java.util.ArrayList<>();
      public boolean hasLinkage;
      public String imageInfo;
      public String type;
      public String snapUploadStatus;
      public int exChannel;
      public String fileAddrExtensionType;
      public long preRecordTime;
      public String thumbUrl;
      public String imageDescOffset;
      public String sensorSn;
      public String talkBackInfo;
      public String srcImageArray;
      public int openType;
      public String talkTime;
      public String lrecordStopTime;
      public String sensorName;
      public boolean deviceEvent;
      public String areaName;
      public String deviceType;
      public String endState;
      public long alarmId;
    }

    public static class Auth {
      public boolean smartDevStatus;
      public boolean sos;
      public boolean manager;
      public boolean configure;
      public boolean alarmVideo;
      public boolean armP;
      public boolean byPass;
      public boolean switchControl;
      public boolean pircam;
      public boolean network;
      public boolean armD;
    }
  }

  public static class RequestData {
    public int multiFlag;
    public String deviceId;
    public String alarmType;
    public String token;
    public int count;
    public String endTime;
    public long endAlarmId;
    public String channelId;
    public String deviceCatalog;
    public String beginTime;
    public long beginAlarmId;
  }
}
