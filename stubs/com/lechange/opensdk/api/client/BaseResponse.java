/*
 * Stand-in for the open-platform reply base (com.lechange.opensdk.api.client): the platform's
 * result code and the raw reply body, which the client (OpenApiClient) sets.
 */
package com.lechange.opensdk.api.client;

public class BaseResponse {
    private String apiRetCode;
    private String body;

    public String getApiRetCode() {
        return apiRetCode;
    }

    public String getBody() {
        return body;
    }

    void setApiRetCode(String apiRetCode) {
        this.apiRetCode = apiRetCode;
    }

    void setBody(String body) {
        this.body = body;
    }
}
