/*
 * Gives the retrofit layer the app's own text for replies it knows: an expired session (HTTP 401
 * or the token-invalid code) reads as the login-expired tip in the phone's language. For every
 * other reply it answers null, so the server's message is kept.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;

import com.talberel.retrofitlib.api.ApiErrorMapper;

public class ApiErrorMessage implements ApiErrorMapper {

    @Override
    public String getErrorMessage(int httpCode, int sassErrorCode) {
        if (httpCode != 401 && !BusinessAuthUtil.isAuthFailed(sassErrorCode)) {
            return null;
        }
        Context context = SPUtils.getContext();
        if (context == null) {
            return null;
        }
        int id = context.getResources().getIdentifier("user_login_token_invalid", "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
