/*
 * Stand-in for the cloud SDK's client (no registry serves the SDK): hands one request to
 * TelberenService, the in-process stand-in of the cloud service (no network, no host), and turns
 * its answer into the request's Response; account requests go to its account desk
 * (TelberenAccounts) first. A request that cannot be built comes back as a Response
 * with code -1 and no data, which callers treat as a failed call. The timeout is not needed here.
 */
package com.telberen.client;

public class TelberenClient {
  public static TelberenResponse request(SaasApiRequest request, int timeout) {
    TelberenResponse response = request.createResponse();
    if (!request.build()) {
      return response;
    }
    response.setCode(200);
    String answer = TelberenAccounts.getInstance().answer(request);
    response.parse(answer != null ? answer : TelberenService.getInstance().answer(request, response));
    return response;
  }
}
