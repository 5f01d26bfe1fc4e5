/*
 * Stand-in for the devops SDK's HttpInfo (no registry serves the SDK): what a collector gathers
 * about one HTTP exchange while it runs, turned into an XHttpInfo when it ends.
 */
package com.selnovel.sdk.devops.log.http;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public class HttpInfo {
  private String method;
  private String url;
  private Map<String, List<String>> requestHeaders;
  private String contentType;
  private long requestContentLength;
  private String requestContent;
  private String requestContentIgnoreReason;
  private long startNs;
  private long tookMs;
  private String exception;
  private int responseCode;
  private String httpMessage;
  private Map<String, List<String>> responseHeaders;
  private long responseContentLength;
  private String responseContent;
  private String responseContentIgnoreReason;

  /** True for an answer with a 2xx code and no failure. */
  public boolean success() {
    return exception == null && responseCode >= 200 && responseCode < 300;
  }

  public XHttpInfo toXHttpInfo() {
    XHttpInfo info = new XHttpInfo();
    info.request.method = method;
    info.request.url = url;
    info.request.headers = requestHeaders;
    info.request.contentType = contentType;
    info.request.body = requestContent != null ? requestContent : requestContentIgnoreReason;
    info.response.code = responseCode;
    info.response.message = httpMessage;
    info.response.headers = responseHeaders;
    info.response.body = responseContent != null ? responseContent : responseContentIgnoreReason;
    info.tookMs = tookMs;
    info.exception = exception;
    return info;
  }

  public String getHost() {
    return url == null ? null : Uri.parse(url).getHost();
  }

  public String getMethod() {
    return method;
  }

  public void setMethod(String method) {
    this.method = method;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setRequestHeaders(Map<String, List<String>> requestHeaders) {
    this.requestHeaders = requestHeaders;
  }

  public void setContentType(String contentType) {
    this.contentType = contentType;
  }

  public void setRequestContentLength(long requestContentLength) {
    this.requestContentLength = requestContentLength;
  }

  public String getRequestContent() {
    return requestContent;
  }

  public void setRequestContent(String requestContent) {
    this.requestContent = requestContent;
  }

  public void setRequestContentIgnoreReason(String reason) {
    this.requestContentIgnoreReason = reason;
  }

  public long getStartNs() {
    return startNs;
  }

  public void setStartNs(long startNs) {
    this.startNs = startNs;
  }

  public void setTookMs(long tookMs) {
    this.tookMs = tookMs;
  }

  public void setException(String exception) {
    this.exception = exception;
  }

  public int getResponseCode() {
    return responseCode;
  }

  public void setResponseCode(int responseCode) {
    this.responseCode = responseCode;
  }

  public void setHttpMessage(String httpMessage) {
    this.httpMessage = httpMessage;
  }

  public void setResponseHeaders(Map<String, List<String>> responseHeaders) {
    this.responseHeaders = responseHeaders;
  }

  public void setResponseContentLength(long responseContentLength) {
    this.responseContentLength = responseContentLength;
  }

  public String getResponseContent() {
    return responseContent;
  }

  public void setResponseContent(String responseContent) {
    this.responseContent = responseContent;
  }

  public void setResponseContentIgnoreReason(String reason) {
    this.responseContentIgnoreReason = reason;
  }
}
