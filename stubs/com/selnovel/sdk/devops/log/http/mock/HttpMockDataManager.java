/*
 * Stand-in for the devops SDK's HttpMockDataManager (no registry serves the SDK): the exchanges
 * saved as mocks, by method and URL. A request with a saved mock is answered from it instead of
 * the network (in debug builds). Nothing is saved until the HTTP editor saves one.
 */
package com.selnovel.sdk.devops.log.http.mock;

import com.selnovel.sdk.devops.log.http.XHttpInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpMockDataManager {
  private static final HttpMockDataManager INSTANCE = new HttpMockDataManager();

  private final Map<String, XHttpInfo> mocks = new ConcurrentHashMap<>();

  public static HttpMockDataManager get() {
    return INSTANCE;
  }

  private static String key(String method, String url) {
    return method.toUpperCase() + " " + url;
  }

  public void save(XHttpInfo info) {
    info.isMock = true;
    mocks.put(key(info.request.method, info.request.url), info);
  }

  public boolean mockEnable(String method, String url) {
    return mocks.containsKey(key(method, url));
  }

  public XHttpInfo queryXHttpInfo(String method, String url) {
    return mocks.get(key(method, url));
  }
}
