/*
 * Stand-in for the cloud SDK request class com.telberen.client.api.device.manager.UserDeviceBind
 * (no registry serves the SDK).
 * Holds the fields its callers fill and read; build() hands the JSON of data to
 * SaasApiRequest under the method name "device.manager.UserDeviceBind", and the Response maps the
 * reply onto ResponseData with Gson.
 */
package com.telberen.client.api.device.manager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class UserDeviceBind extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    return buildSaasApi("device.manager.UserDeviceBind", new Gson().toJson(data));
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class RequestData {
    public String code;
    public String deviceId;
    public String deviceKey;
    public String devicePassword;
    public String deviceUsername;
    public String imeiCode;
    public String latitude;
    public String longitude;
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
    public String bindStatus;
    public String deviceName;
    public String recordSaveDays;
    public String seviceTime;
    public String streamType;
    public String userAccount;
  }
}
