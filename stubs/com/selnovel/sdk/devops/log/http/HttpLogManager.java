/*
 * Stand-in for the devops SDK's HttpLogManager (no registry serves the SDK): whether HTTP
 * exchanges are logged, and the URL prefixes always logged (white list) or never logged (black
 * list). Logging is on and both lists are empty until set.
 */
package com.selnovel.sdk.devops.log.http;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HttpLogManager {
  private static final HttpLogManager INSTANCE = new HttpLogManager();

  private volatile boolean enable = true;
  private final List<String> whiteUrls = new CopyOnWriteArrayList<>();
  private final List<String> blackUrls = new CopyOnWriteArrayList<>();

  public static HttpLogManager getInstance() {
    return INSTANCE;
  }

  public boolean isEnable() {
    return enable;
  }

  public List<String> getWhiteUrls() {
    return whiteUrls;
  }

  public List<String> getBlackUrls() {
    return blackUrls;
  }
}
