/*
 * Requests a verification code through the V2 method name. The flow matches GetValidCode: build()
 * serialises RequestData with Gson for buildSaasApi, and createResponse() gives a Response holding
 * only a placeholder field. The request adds a country field.
 */
package com.telberen.client.api.common.validcode;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import org.json.JSONObject;

/**
 * 获取验证码（V2）
 */
public class GetValidCodeV2 extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    // The JSON snapshot is taken here. Under Gson's default settings null Strings are left out,
    // country included, so fill every field before calling build().
    return buildSaasApi("common.validcode.GetValidCodeV2", new Gson().toJson(data), "226981");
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
        // A reply that Gson cannot parse prints its trace and leaves data null.
        data = gson.fromJson(jsonObject.toString(), ResponseData.class);
      } catch (JsonParseException e) {
        e.printStackTrace();
      }
    }
  }

  public static class ResponseData {
    /**
     * Only a _nouse key in the reply is kept; it stays 0 when absent.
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
   * {"country": "string", "example":"00010000","description":"国家类型","required": "true","maxLength": "64","minLength": "1","readOnly":"false"}<br/>
   */
  public static class RequestData {
    public String type;
    public String areaCode;
    public String account;
    public String usage;
    public String captchaVerification;
    public String accessToken;
    /**
     * country is the one field beyond GetValidCode's RequestData. The two classes are unrelated
     * types, so code switching between them must copy values field by field.
     */
    public String country;
  }
}
