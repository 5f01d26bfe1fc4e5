/*
 * Stand-in for the cloud SDK request class com.telberen.client.api.dclouduser.device.GetCrossRegionDetection
 * (no registry serves the SDK).
 * Holds the fields its callers fill and read; build() hands the JSON of data to
 * SaasApiRequest under the method name "dclouduser.device.GetCrossRegionDetection", and the Response maps the
 * reply onto ResponseData with Gson.
 */
package com.telberen.client.api.dclouduser.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class GetCrossRegionDetection extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    return buildSaasApi("dclouduser.device.GetCrossRegionDetection", new Gson().toJson(data));
  }

  @Override
  public TelberenResponse createResponse() {
    return new Response();
  }

  public static class RequestData {
    public String devName;
    public String devPassword;
    public String deviceId;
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
    public DetectRegion DetectRegion;

    public static class DetectRegion {
      public String IVS1;
      public String IVS2;
      public String IVS3;
    }
  }
}
