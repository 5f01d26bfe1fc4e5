/*
 * Stand-in for the cloud SDK request class com.telberen.client.api.dclouduser.device.SearchObjSmdRecord
 * (no registry serves the SDK).
 * Holds the fields its callers fill and read; build() hands the JSON of data to
 * SaasApiRequest under the method name "dclouduser.device.SearchObjSmdRecord", and the Response maps the
 * reply onto ResponseData with Gson.
 */
package com.telberen.client.api.dclouduser.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class SearchObjSmdRecord extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    return buildSaasApi("dclouduser.device.SearchObjSmdRecord", new Gson().toJson(data));
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class RequestData {
    public Integer channel;
    public int count;
    public String devPassword;
    public String devUser;
    public String deviceId;
    public String endTime;
    public String object;
    public int searchType;
    public String session;
    public String startTime;
    public String videoStream;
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
    public String recordList;
    public int result;
  }
}
