/*
 * Stand-in for the cloud SDK's SaasApiRequest (no registry serves the SDK): the base of every
 * request class. A request's build() names the API method and gives the JSON of its data;
 * TelberenClient hands that to the service stand-in (TelberenService) and asks createResponse() for
 * the Response that reads the answer.
 */
package com.telberen.client;

public abstract class SaasApiRequest {
  private String method;
  private String params;
  private String apiId;

  public abstract boolean build();

  public abstract TelberenResponse createResponse();

  protected boolean buildSaasApi(String method, String params, String apiId) {
    this.method = method;
    this.params = params;
    this.apiId = apiId;
    return method != null && params != null;
  }

  protected boolean buildSaasApi(String method, String params) {
    return buildSaasApi(method, params, null);
  }

  public String getMethod() {
    return method;
  }

  public String getParams() {
    return params;
  }

  public String getApiId() {
    return apiId;
  }
}
