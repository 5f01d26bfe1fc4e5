/*
 * Stand-in for the devops SDK's RequestWrapper (no registry serves the SDK): the request an HTTP
 * log collector is given, with the protocol of the connection it goes out on.
 */
package com.selnovel.sdk.devops.log.http.okhttp;

import okhttp3.Request;

public class RequestWrapper {
  public Request request;
  public String protocol;
}
