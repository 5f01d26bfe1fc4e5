/*
 * Stand-in for the devops SDK's HttpLogItem (no registry serves the SDK): a logged HTTP exchange
 * and its request written out as a Postman collection (format v2.1.0) to share.
 */
package com.selnovel.sdk.devops.log.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class HttpLogItem {
  private final XHttpInfo httpInfo;

  public HttpLogItem(XHttpInfo httpInfo) {
    this.httpInfo = httpInfo;
  }

  public XHttpInfo getHttpInfo() {
    return httpInfo;
  }

  public String getPostmanV210() {
    XHttpInfo.Request request = httpInfo == null ? new XHttpInfo.Request() : httpInfo.request;
    JsonObject info = new JsonObject();
    info.addProperty("name", request.url);
    info.addProperty("schema", "https://schema.getpostman.com/json/collection/v2.1.0/collection.json");

    JsonArray headers = new JsonArray();
    if (request.headers != null) {
      for (Map.Entry<String, List<String>> header : request.headers.entrySet()) {
        for (String value : header.getValue()) {
          JsonObject item = new JsonObject();
          item.addProperty("key", header.getKey());
          item.addProperty("value", value);
          headers.add(item);
        }
      }
    }
    JsonObject req = new JsonObject();
    req.addProperty("method", request.method);
    req.add("header", headers);
    if (request.body != null) {
      JsonObject body = new JsonObject();
      body.addProperty("mode", "raw");
      body.addProperty("raw", request.body);
      req.add("body", body);
    }
    req.addProperty("url", request.url);

    JsonObject item = new JsonObject();
    item.addProperty("name", request.url);
    item.add("request", req);
    JsonArray items = new JsonArray();
    items.add(item);

    JsonObject collection = new JsonObject();
    collection.add("info", info);
    collection.add("item", items);
    return collection.toString();
  }
}
