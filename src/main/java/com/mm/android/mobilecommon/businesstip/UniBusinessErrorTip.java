/*
 * Turns the error code of a failed business request into the text the user sees.
 * getErrorTipInt gives the string resource for a code: the generic failure (code 1), a timeout
 * (13), no network (15, connect / SSL / unknown host), an expired session (2027); any other
 * code gets the generic failure text. getErrorTip gives the text itself; for an exception whose
 * code has no text of its own, the server's description is shown when it sent one.
 */
package com.mm.android.mobilecommon.businesstip;

import android.content.Context;
import android.text.TextUtils;

import com.mm.android.mobilecommon.exception.BusinessException;

import app.resources4.StringIds;

public class UniBusinessErrorTip {

    private UniBusinessErrorTip() {
    }

    public static int getErrorTipInt(int errorCode) {
        switch (errorCode) {
            case 13:
                return StringIds.mobile_common_bec_common_timeout;
            case 15:
                return StringIds.common_network_exception;
            case 2027:
                return StringIds.user_login_token_invalid;
            default:
                return StringIds.mobile_common_bec_operate_fail;
        }
    }

    private static boolean hasOwnTip(int errorCode) {
        return errorCode == 13 || errorCode == 15 || errorCode == 2027;
    }

    /**
     * extra: optional request flags the callers pass along; the text depends on the code alone.
     */
    public static String getErrorTip(int errorCode, Context context, int... extra) {
        if (context == null) {
            return "";
        }
        return context.getString(getErrorTipInt(errorCode));
    }

    public static String getErrorTip(BusinessException exception, Context context, int... extra) {
        if (context == null) {
            return "";
        }
        if (exception == null) {
            return context.getString(StringIds.mobile_common_bec_operate_fail);
        }
        if (!hasOwnTip(exception.errorCode) && !TextUtils.isEmpty(exception.errorDescription)) {
            return exception.errorDescription;
        }
        return getErrorTip(exception.errorCode, context);
    }
}
