/*
 * Stand-in for the cloud SDK's SaasApiResponse (no registry serves the SDK): the base of every
 * request's Response. The answer is a JSON object {"code": ..., "desc": ..., "data": {...}}: code
 * becomes the API return code (10000 on success), and data goes to the subclass's parseData.
 */
package com.telberen.client;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SaasApiResponse extends TelberenResponse {
  public static final int SUCCESS = 10000;

  private int apiRetCode = -1;
  private String desc = "";

  public int getApiRetCode() {
    return apiRetCode;
  }

  public String getDesc() {
    return desc;
  }

  public abstract void parseData(JSONObject jsonObject);

  @Override
  public void parse(String body) {
    setBody(body);
    try {
      JSONObject answer = new JSONObject(body);
      apiRetCode = answer.optInt("code", -1);
      desc = answer.optString("desc", "");
      JSONObject data = answer.optJSONObject("data");
      if (apiRetCode == SUCCESS && data != null) {
        parseData(data);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
