/*
 * The checked failure of the app's business calls (cloud, device SDK and database work). It
 * carries the numeric errorCode that UniBusinessErrorTip turns into a message, the server's
 * secondary expandCode, the server's text in errorDescription and, for string error codes
 * ("OP1009" ...), errorCodeString. Code 1 is the generic failure, so a plain new exception means
 * "failed, no more detail".
 */
package com.mm.android.mobilecommon.exception;

public class BusinessException extends Exception {

    public int errorCode = 1;
    public int expandCode;
    public String errorDescription;
    public String errorCodeString;

    public BusinessException() {
        super();
    }

    public BusinessException(int errorCode) {
        super("errorCode:" + errorCode);
        this.errorCode = errorCode;
    }

    public BusinessException(int errorCode, String errorDescription) {
        super(errorDescription);
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    /**
     * Wraps another failure under the given code; the cause stays reachable through getCause.
     */
    public BusinessException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "BusinessException{errorCode=" + errorCode + ", expandCode=" + expandCode
                + ", errorDescription=" + errorDescription + ", errorCodeString=" + errorCodeString + "}";
    }
}
