/*
 * Requests a verification code. build() serialises the six String fields of RequestData with Gson
 * and passes them to buildSaasApi under a fixed method name. createResponse() returns a Response
 * whose data holds only a placeholder int.
 */
package com.telberen.client.api.common.validcode;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import org.json.JSONObject;

/**
 * 获取验证码
 */
public class GetValidCode extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    // Gson omits any String field that is still null, so a required field left unset is missing
    // from the JSON rather than sent as empty.
    return buildSaasApi("common.validcode.GetValidCode", new Gson().toJson(data), "226445");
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
        // On a JsonParseException only the trace is printed, and data stays null.
        data = gson.fromJson(jsonObject.toString(), ResponseData.class);
      } catch (JsonParseException e) {
        e.printStackTrace();
      }
    }
  }

  public static class ResponseData {
    /**
     * _nouse takes the value of a matching key if the reply has one and otherwise stays 0; no
     * other reply content is kept.
     */
    public int _nouse;
  }

  /**
   * <p>
   * 请求参数: <br/>
   * {"type": "string", "example":"邮箱：email,手机：phone","description":"请求验证码类型","required": "true","maxLength": "64","minLength": "1","readOnly":"false"}<br/>
   * {"areaCode": "string", "example":"+86,+31...","description":"账号所在地区","required": "true","maxLength": "64","minLength": "1","readOnly":"false"}<br/>
   * {"account": "string", "example":"email:xxx@xxx,phone:xxxxxxxxxx","description":"邮箱或手机号","required": "true","maxLength": "64","minLength": "1","readOnly":"false"}<br/>
   * {"usage": "string", "example":"register:前端注册使用验证码,forgetpwd:前端忘记密码使用验证码,resetpwd:前端重置密码使用验证码","description":"验证码用途","required": "true","maxLength": "64","minLength": "1","readOnly":"false"}<br/>
   * {"captchaVerification": "string", "example":"{\"captchaType\":\"blockPuzzle\",\"pointJson\":\"xxxxxx\",\"token\":\"xxxxxx\"}","description":"人机验证","required": "true","maxLength": "64","minLength": "1","readOnly":"false"}<br/>
   * {"accessToken": "string", "example":"xxxxxx","description":"surl换sign值，获取surl时需要的token","required": "true","maxLength": "64","minLength": "1","readOnly":"false"}<br/>
   */
  public static class RequestData {
    public String type;
    public String areaCode;
    public String account;
    public String usage;
    /**
     * captchaVerification is a single string, so any structured value must already be JSON text;
     * Gson writes it as an escaped string, not a nested object.
     */
    public String captchaVerification;
    public String accessToken;
  }
}
