/*
 * Messages for the failure codes of sharing requests: a row or state whose code equals an
 * entry's errorCode shows that entry's text. A share request that never reached the server
 * reports SHARE_ERROR_NETWORK.
 */
package com.mm.android.mobilecommon.businesstip;

import app.resources4.StringIds;

public enum ErrorCodeMsg {

    SHARE_ERROR_NETWORK(-1, StringIds.common_network_exception);

    private final int errorCode;
    private final int errorMsgResId;

    ErrorCodeMsg(int errorCode, int errorMsgResId) {
        this.errorCode = errorCode;
        this.errorMsgResId = errorMsgResId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getErrorMsgResId() {
        return errorMsgResId;
    }
}
