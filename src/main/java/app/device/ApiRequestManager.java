/*
 * The client the device settings calls send their cloud API requests through.
 * Each request goes through the shared ApiClient2 to the cloud SDK, so a request that does not
 * reach the service comes back as null and an answer with an error code is thrown as a
 * BusinessException carrying that code.
 */
package app.device;

import com.mm.android.mobilecommon.exception.BusinessException;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.TelberenResponse;

public class ApiRequestManager {

    private static final ApiRequestManager INSTANCE = new ApiRequestManager();

    private ApiRequestManager() {
    }

    public static ApiRequestManager getInstance() {
        return INSTANCE;
    }

    public <T extends TelberenResponse> T request(SaasApiRequest request, int timeout) throws BusinessException {
        return ApiClient2.getInstance().request(request, timeout);
    }

    /** Points the client at host ("host:port"); https is 1 for HTTPS. */
    public void setHost(String host, int https) {
        ApiClient2.getInstance().setHost(host, https == 1);
    }
}
