/*
 * The client of the cloud's account APIs (sign-in, sign-up, verification codes, feedback).
 * Each request goes through the shared ApiClient2 to the cloud SDK, so a request that does not
 * reach the service comes back as null and an answer with an error code is thrown as a
 * BusinessException carrying that code.
 */
package app.device;

import com.mm.android.mobilecommon.exception.BusinessException;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.TelberenResponse;

public class UserApiClient {

    private static final UserApiClient INSTANCE = new UserApiClient();

    private final java.util.Map<String, String> cache = new java.util.HashMap<>();

    private UserApiClient() {
    }

    /** Keeps a value for this session under key. */
    public void putCache(String key, String value) {
        cache.put(key, value);
    }

    public static UserApiClient getInstance() {
        return INSTANCE;
    }

    public <T extends TelberenResponse> T request(SaasApiRequest request, int timeout) throws BusinessException {
        return ApiClient2.getInstance().request(request, timeout);
    }

    /**
     * Points the account requests at host; httpsFlag 1 means HTTPS. An empty host leaves the
     * current host in place.
     */
    public void init(String host, int httpsFlag) {
        if (host != null && !host.isEmpty()) {
            ApiClient2.getInstance().setHost(host, httpsFlag == 1);
        }
    }

    /**
     * Sends a sign-in request; it goes out like any other account request.
     */
    public <T extends TelberenResponse> T requestLogin(SaasApiRequest request, int timeout) throws BusinessException {
        return request(request, timeout);
    }
}
