/*
 * The client the account-side device calls (feedback, third-party accounts) send their cloud API requests through.
 * Each request goes through the shared ApiClient2 to the cloud SDK, so a request that does not
 * reach the service comes back as null and an answer with an error code is thrown as a
 * BusinessException carrying that code.
 */
package app.device;

import com.mm.android.mobilecommon.exception.BusinessException;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.TelberenResponse;

public class AccountApiInvoker {

    private static final AccountApiInvoker INSTANCE = new AccountApiInvoker();

    private AccountApiInvoker() {
    }

    public static AccountApiInvoker getInstance() {
        return INSTANCE;
    }

    public <T extends TelberenResponse> T request(SaasApiRequest request, int timeout) throws BusinessException {
        return ApiClient2.getInstance().request(request, timeout);
    }
}
