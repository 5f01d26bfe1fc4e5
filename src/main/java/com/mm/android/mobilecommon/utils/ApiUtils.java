/*
 * Checks the status of a cloud reply: HTTP 200 with API code 0 passes; anything else is thrown
 * as a BusinessException carrying the API code (or, without one, the HTTP status, 401 becoming
 * the token-invalid code) and the server's message.
 */
package com.mm.android.mobilecommon.utils;

import com.mm.android.mobilecommon.exception.BusinessException;

public class ApiUtils {

    private ApiUtils() {
    }

    public static void filtration(int httpCode, int apiCode, String message) throws BusinessException {
        boolean httpOk = httpCode == 200 || httpCode == 0;
        if (httpOk && apiCode == 0) {
            return;
        }
        int code;
        if (apiCode != 0) {
            code = apiCode;
        } else if (httpCode == 401) {
            code = BusinessAuthUtil.TOKEN_INVALID;
        } else {
            code = httpCode;
        }
        BusinessException exception = new BusinessException(code);
        exception.errorDescription = message;
        throw exception;
    }
}
