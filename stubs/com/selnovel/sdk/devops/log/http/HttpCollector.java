/*
 * Stand-in for the devops SDK's HttpCollector (no registry serves the SDK): what an HTTP log
 * collector is told about one exchange.
 */
package com.selnovel.sdk.devops.log.http;

public interface HttpCollector<REQUEST, RESPONSE> {
  void collectRequest(REQUEST request);

  void collectResponse(RESPONSE response);

  void collectError(Throwable throwable);
}
