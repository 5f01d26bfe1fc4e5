/*
 * Logs in with an account and check code in one call. build() serialises RequestData with Gson for
 * buildSaasApi, and the Response maps the reply into ResponseData. The top level of ResponseData
 * carries session fields such as token, sessionId and the flags. The nested LoginInfo holds the
 * user profile and third-party accounts, and it is pre-built, so it is non-null after a successful
 * parse even when its key is absent.
 */
package com.telberen.client.api.dclouduser.account;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import org.json.JSONObject;

/**
 * 获取token并登录
 */
public class GetTokenAndLogin extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    // The password is serialised into the JSON string here along with the other fields.
    // timezoneOffset and multiTerminalValidationFlag are primitives, so they are always sent, as 0
    // and false when unset. Null Strings are omitted.
    return buildSaasApi("dclouduser.account.GetTokenAndLogin", new Gson().toJson(data), "227197");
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
        // On a JsonParseException the trace is printed and data stays null, so check data before
        // reading token or sessionId.
        data = gson.fromJson(jsonObject.toString(), ResponseData.class);
      } catch (JsonParseException e) {
        e.printStackTrace();
      }
    }
  }

  public static class ResponseData {
    public LoginInfo loginInfo = new LoginInfo();
    /**
     * failNum is kept as a String; converting it to a number is left to the caller, and a missing
     * value stays null.
     */
    public String failNum;
    public boolean validationFlag;
    public String username;
    public String sessionId;
    public boolean verified;
    public String token;

    public static class LoginInfo {
      public java.util.List<ThirdAccountsElement> thirdAccounts = new java.util.ArrayList<>();
      public String domainAddr;
      public String avatarMD5;
      public String loginEmail;
      public String loginAreaCode;
      public String openUserToken;
      public String entryUrl;
      public String email;
      public String avatarUrl;
      public String nickname;
      public String loginPhone;
      public String areaCode;
      public boolean hasPwd;
      /**
       * userId is a long, so Gson accepts JSON numbers beyond int range here; a non-numeric value
       * makes the whole parse fail.
       */
      public long userId;
      public String config;
      public String country;
      public String countryName;
      public String entryUrlV2;
      public String phone;
      public String openUserId;

      public static class ThirdAccountsElement {
        public String type;
        public String nickname;
      }
    }
  }

  /**
   * <p>
   * 请求参数: <br/>
   * {"account": "string", "example":"xxxxxxxxxxx","description":"账号","required": "true","maxLength": "64","minLength": "1","readOnly":"false"}<br/>
   * {"checkCode": "string", "example":"checkCode","description":"验证码","required": "true","maxLength": "64","minLength": "1","readOnly":"false"}<br/>
   * {"terminalId": "string", "example":"KUNMSI","description":"终端id","required": "false","maxLength": "64","minLength": "1","readOnly":"false"}<br/>
   * {"password": "string", "example":"*****","description":"密码","required": "true","maxLength": "64","minLength": "1","readOnly":"false"}<br/>
   * {"timezoneOffset": "0", "example":"8","description":"时区偏移","required": "false","maxLength": "64","minLength": "1","readOnly":"false"}<br/>
   * {"areaCode": "string", "example":"+86","description":"地区码","required": "true","maxLength": "64","minLength": "1","readOnly":"false"}<br/>
   * {"terminalName": "string", "example":"mobile_ios_mobile_xx","description":"终端名称","required": "true","maxLength": "64","minLength": "1","readOnly":"false"}<br/>
   * {"multiTerminalValidationFlag": "true", "example":"true/false","description":"是否多地校验","required": "true","maxLength": "64","minLength": "1","readOnly":"false"}<br/>
   */
  public static class RequestData {
    public String account;
    public String checkCode;
    public String terminalId;
    public String password;
    public int timezoneOffset;
    public String areaCode;
    public String terminalName;
    public boolean multiTerminalValidationFlag;
  }
}
