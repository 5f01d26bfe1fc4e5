/*
 * Stand-in for the devops SDK's HttpHelper (no registry serves the SDK): builds the request and the
 * answer of a mocked exchange from its saved XHttpInfo.
 */
package com.selnovel.sdk.devops.log.http.mock;

import com.selnovel.sdk.devops.log.http.XHttpInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpHelper {
  private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

  public static Request buildRequest(XHttpInfo info) {
    Request.Builder builder = new Request.Builder().url(info.request.url);
    if (info.request.headers != null) {
      for (Map.Entry<String, List<String>> header : info.request.headers.entrySet()) {
        for (String value : header.getValue()) {
          builder.addHeader(header.getKey(), value);
        }
      }
    }
    MediaType type = info.request.contentType == null ? JSON : MediaType.parse(info.request.contentType);
    RequestBody body = RequestBody.create(type, info.request.body == null ? "" : info.request.body);
    return builder.method(info.request.method, body).build();
  }

  public static Response buildResponse(Request request, XHttpInfo info) {
    Response.Builder builder = new Response.Builder()
        .request(request)
        .protocol(Protocol.HTTP_1_1)
        .code(info.response.code)
        .message(info.response.message == null ? "" : info.response.message)
        .body(ResponseBody.create(JSON, info.response.body == null ? "" : info.response.body));
    if (info.response.headers != null) {
      for (Map.Entry<String, List<String>> header : info.response.headers.entrySet()) {
        for (String value : header.getValue()) {
          builder.addHeader(header.getKey(), value);
        }
      }
    }
    return builder.build();
  }
}
