/*
 * Performs the app login call. build() serialises three request fields with Gson under a fixed
 * method name for buildSaasApi. The Response maps the reply's flat profile fields, third-party
 * accounts and DimouInfo flags into ResponseData. Unlike GetTokenAndLogin, RequestData carries no
 * account or password, and the profile fields sit directly on ResponseData rather than in a nested
 * object.
 */
package com.telberen.client.api.dclouduser.account;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import org.json.JSONObject;

/**
 * app 登录
 */
public class Login extends SaasApiRequest {
  public RequestData data = new RequestData();

  @Override
  public boolean build() {
    // isDimou and timezoneOffset are primitives, so they always appear in the JSON, as false and 0
    // when unset; terminalId is omitted while it is null.
    return buildSaasApi("dclouduser.account.Login", new Gson().toJson(data), "228171");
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
        // A JsonParseException prints its trace and leaves data null.
        data = gson.fromJson(jsonObject.toString(), ResponseData.class);
      } catch (JsonParseException e) {
        e.printStackTrace();
      }
    }
  }

  public static class ResponseData {
    public String nickname;
    /**
     * thirdAccounts stays an empty list when the reply has no such key.
     */
    public java.util.List<ThirdAccountsElement> thirdAccounts = new java.util.ArrayList<>();
    public String domainAddr;
    public String avatarMD5;
    public String entryUrlV2;
    public long userId;
    public String phone;
    public String areaCode;
    public String tintAvatarUrl;
    /**
     * dimouInfo starts as an object with both flags false, so a reply without this key reads as
     * false for both rather than null.
     */
    public DimouInfo dimouInfo = new DimouInfo();
    public boolean validationFlag;
    public String country;
    public boolean verified;
    public String email;
    public String avatarUrl;
    public String entryUrl;
    public String loginPhone;
    public String loginAreaCode;
    public String countryName;
    public String loginEmail;
    public String openUserToken;
    public String config;
    public boolean hasPwd;
    public String openUserId;

    public static class ThirdAccountsElement {
      public String type;
      public String nickname;
    }

    public static class DimouInfo {
      public boolean upgradeable;
      public boolean imouRegister;
    }
  }

  /**
   * <p>
   * 请求参数: <br/>
   * {"terminalId": "string", "example":"1456","description":"设备终端id","required": "false","maxLength": "64","minLength": "1","readOnly":"false"}<br/>
   * {"isDimou": "false", "example":"true,false","description":"几令登录","required": "true","maxLength": "64","minLength": "1","readOnly":"false"}<br/>
   * {"timezoneOffset": "8", "example":"16","description":"时区","required": "false","maxLength": "64","minLength": "1","readOnly":"false"}<br/>
   */
  public static class RequestData {
    public String terminalId;
    public boolean isDimou;
    public int timezoneOffset;
  }
}
