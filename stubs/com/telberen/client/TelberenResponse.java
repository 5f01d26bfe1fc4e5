/*
 * Stand-in for the cloud SDK's TelberenResponse (no registry serves the SDK): what came back for
 * one request, the HTTP code and the body as text. A request that never reached a server keeps code
 * -1 and an empty body.
 */
package com.telberen.client;

public abstract class TelberenResponse {
  private int code = -1;
  private String body = "";

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public String getBody() {
    return body;
  }

  public void setBody(String body) {
    this.body = body;
  }

  /** Reads the body of an answer; the HTTP code is already set. */
  public abstract void parse(String body);
}
