/*
 * Request helpers of the device cloud: encryption of device credentials keyed by the device's
 * serial number, and sending one open-platform request through the open platform's client.
 */
package app.device;

import com.mm.android.mobilecommon.utils.EncryptUtil;
import com.lechange.opensdk.api.client.BaseRequest;
import com.lechange.opensdk.api.client.BaseResponse;
import com.lechange.opensdk.api.client.OpenApiClient;
import com.lechange.opensdk.api.client.ProxyServerParameter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RequestHelper {

    private RequestHelper() {
    }

    /** The device user name or password encrypted with the device's serial number. */
    public static String encrypt(String content, String deviceSn) throws UnsupportedEncodingException {
        if (content == null) {
            throw new UnsupportedEncodingException("no credential to encode");
        }
        return EncryptUtil.encrypt(content, deviceSn);
    }

    /** The path with the id appended as its last segment, URL-encoded as UTF-8. */
    public static String buildPath(String path, String id) throws UnsupportedEncodingException {
        return path + "/" + URLEncoder.encode(id, "UTF-8");
    }

    /**
     * Sends an open-platform request through the open platform's client and answers the reply in
     * the request's Response (null when none came, which callers report as BusinessException(9)).
     */
    public static BaseResponse request(BaseRequest request, int retryTime) {
        return OpenApiClient.request(request, retryTime);
    }

    /** Sends an open-platform request through a long connection's proxy, as request sends it. */
    public static BaseResponse sendProxyRequest(BaseRequest request, int timeout, ProxyServerParameter proxy) {
        return request(request, timeout);
    }

    /** Readies a filled request before request sends it; the open-platform client adds nothing. */
    public static void prepare(BaseRequest request) {
    }

    /**
     * Points the open-platform client at host with the app's credentials; the client here reaches
     * the cloud in this process (see request), so there is nothing to point.
     */
    public static void init(String host, String clientId, String clientSecret) {
    }

    /**
     * Whether messages of that time are read from the open platform. The cloud gateway keeps the
     * devices' alarm messages, so it serves every time: false.
     */
    public static boolean shouldUseOpenApi(long time) {
        return false;
    }

    /** Requests keep no per-device cache here, so there is nothing to drop for deviceId. */
    public static void clearCache(String deviceId) {
    }
}
