/*
 * Stand-in for the devops SDK's XHttpInfo (no registry serves the SDK): one logged HTTP exchange as
 * it is stored and shown, a request part and a response part, written as JSON with Gson.
 */
package com.selnovel.sdk.devops.log.http;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class XHttpInfo {
  public Request request = new Request();
  public Response response = new Response();
  public long tookMs;
  public String exception;
  public boolean isMock;

  public static class Request {
    public String method;
    public String url;
    public Map<String, List<String>> headers;
    public String contentType;
    public String body;
  }

  public static class Response {
    public int code;
    public String message;
    public Map<String, List<String>> headers;
    public String body;
  }

  public String toJson() {
    return new Gson().toJson(this);
  }
}
