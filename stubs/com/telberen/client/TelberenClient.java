/*
 * Stand-in for the cloud SDK's client (no registry serves the SDK): sends one request to the cloud
 * host that LCSDK_RestApi was given (the app's server setting; there is no built-in address) and
 * turns the answer into the request's Response. The body is the JSON of the request's data,
 * posted to <host>/<method>, with the environment's token, device id and version as headers.
 * A request that cannot be built or sent, or whose host is unset, comes back as a Response with
 * code -1 and no data, which callers treat as a failed call.
 */
package com.telberen.client;

import com.cloud.saas.saassdk.LCSDK_RestApi;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TelberenClient {
  private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

  public static TelberenResponse request(SaasApiRequest request, int timeout) {
    TelberenResponse response = request.createResponse();
    String host = LCSDK_RestApi.getInstance().getHost();
    if (!request.build() || host == null || host.isEmpty()) {
      return response;
    }
    String base = host.contains("://") ? host : "https://" + host;
    if (!base.endsWith("/")) {
      base += "/";
    }
    long millis = timeout > 0 ? timeout : 30000;
    OkHttpClient client = new OkHttpClient.Builder()
        .callTimeout(millis, TimeUnit.MILLISECONDS)
        .build();
    Request httpRequest;
    try {
      httpRequest = new Request.Builder()
          .url(base + request.getMethod())
          .header("Authorization", TelberenClientEnvironment.getDolynkToken())
          .header("X-Device-Id", TelberenClientEnvironment.getDolynkDeviceId())
          .header("X-Request-Version", TelberenClientEnvironment.getCosRequestVersion())
          .header("User-Agent", LCSDK_RestApi.getInstance().getUserAgent())
          .post(RequestBody.create(JSON, request.getParams()))
          .build();
    } catch (IllegalArgumentException e) {
      // a host setting that makes no URL
      e.printStackTrace();
      return response;
    }
    try (Response httpResponse = client.newCall(httpRequest).execute()) {
      response.setCode(httpResponse.code());
      String body = httpResponse.body() == null ? "" : httpResponse.body().string();
      if (httpResponse.isSuccessful()) {
        response.parse(body);
      } else {
        response.setBody(body);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return response;
  }
}
