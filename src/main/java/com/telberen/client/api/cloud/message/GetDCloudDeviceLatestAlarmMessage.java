/*
 * Asks for the newest alarms of several devices in one call. Each DeviceListElement in the request
 * names a device and the channel ids and ap ids to cover. Each reply alarmList entry carries a
 * deviceId, with channel alarms and ap alarms in separate lists. build() serialises data with Gson
 * for buildSaasApi, and createResponse() yields a Response that fills data from the reply JSON.
 */
package com.telberen.client.api.cloud.message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import org.json.JSONObject;

/**
 * 获取设备最新告警信息
 */
public class GetDCloudDeviceLatestAlarmMessage extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    // Serialisation happens now, so deviceList must be complete before build(). An empty
    // deviceList is still sent, as an empty JSON array, because the list is pre-built and only
    // becomes null if reassigned.
    return buildSaasApi("cloud.message.GetDCloudDeviceLatestAlarmMessage", new Gson().toJson(data), "227418");
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class Response extends SaasApiResponse {
    public ResponseData data;

    @Override
    public void parseData(JSONObject jsonObject) {
      Gson gson = new Gson();
      try {
        // If Gson rejects the reply, the stack trace is printed and data is left null.
        data = gson.fromJson(jsonObject.toString(), ResponseData.class);
      } catch (JsonParseException e) {
        e.printStackTrace();
      }
    }
  }

  public static class ResponseData {
    public java.util.List<AlarmListElement> alarmList = new java.util.ArrayList<>();

    public static class AlarmListElement {
      public java.util.List<ChnAlarmsElement> chnAlarms = new java.util.ArrayList<>();
      public String deviceId;
      public java.util.List<ApAlarmsElement> apAlarms = new java.util.ArrayList<>();

      public static class ChnAlarmsElement {
        public String alarmType;
        /**
         * Here msgServerTime is a long, whereas the alarm list call holds it as a String, so the
         * two element types cannot share parsing code.
         */
        public long msgServerTime;
        public String time;
        public String channelId;
        public String desc;
        public String remark;
        public int openType;
        public String endState;
        public String title;
        public int status;
        public String eventId;
        public String token;
        public String nickName;
        public java.util.List<String> picUrl = new java.util.ArrayList<>();
        public long alarmId;
        public String sensorSn;
        public String talkBackInfo;
        public int unread;
        public String sensorName;
        public String name;
        public String deviceType;
        public String imageInfo;
        public String type;
        public int exChannel;
        public String fileAddrExtensionType;
        public String imageDescOffset;
        public long preRecordTime;
        public String thumbUrl;
        public String snapUploadStatus;
        public String lrecordStopTime;
        public String talkTime;
        public String srcImageArray;
        public String areaName;
      }

      public static class ApAlarmsElement {
        public boolean hasLinkage;
        public String sensorSn;
        public String time;
        public String areaName;
        public int unread;
        public String sensorName;
        public String name;
        public String title;
        public String apType;
        public String type;
        public long alarmId;
        public String apId;
        public String nickName;
      }
    }
  }

  public static class RequestData {
    public String operationType;
    /**
     * For each element Gson writes the lists, multiFlag and deviceId. Empty channelIds or apIds go
     * out as empty arrays, and a null deviceId is left out.
     */
    public java.util.List<DeviceListElement> deviceList = new java.util.ArrayList<>();
    public String token;

    public static class DeviceListElement {
      public java.util.List<String> channelIds = new java.util.ArrayList<>();
      public int multiFlag;
      public java.util.List<String> apIds = new java.util.ArrayList<>();
      public String deviceId;
    }
  }
}
