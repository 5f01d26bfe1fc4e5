/*
 * Stand-in for the cloud SDK request class com.telberen.client.api.dmss.manage.UserDeviceModify
 * (no registry serves the SDK).
 * Holds the fields its callers fill and read; build() hands the JSON of data to
 * SaasApiRequest under the method name "dmss.manage.UserDeviceModify", and the Response maps the
 * reply onto ResponseData with Gson.
 */
package com.telberen.client.api.dmss.manage;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class UserDeviceModify extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    return buildSaasApi("dmss.manage.UserDeviceModify", new Gson().toJson(data));
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class RequestData {
    public int channelCount;
    public String deviceAddType;
    public String deviceDdnsDomain;
    public String deviceIp;
    public String deviceName;
    public String devicePassword;
    public int devicePort;
    public String deviceSerialNumber;
    public String deviceUserName;
    public String did;
    public String extra;
    public boolean hasVto;
    public boolean isSupportPreview;
    public String moduleType;
    public int playbackType;
    public int previewType;
    public String roomName;
    public String showRoomName;
    public String soundOnly;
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
