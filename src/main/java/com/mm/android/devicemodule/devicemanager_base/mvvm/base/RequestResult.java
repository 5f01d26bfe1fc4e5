/*
 * Outcome of one request run by a view model: success flag and data, or the failure's error code,
 * expand code, description and the exception that caused it (a BusinessException is kept in
 * businessException, any other exception in exception, with error code 1).
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.base;

import com.mm.android.mobilecommon.exception.BusinessException;

public class RequestResult<T> {
    private boolean success;
    private T data;
    private int errorCode;
    private int expandCode;
    private String errorDescription;
    private Exception exception;
    private BusinessException businessException;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getExpandCode() {
        return expandCode;
    }

    public void setExpandCode(int expandCode) {
        this.expandCode = expandCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public BusinessException getBusinessException() {
        return businessException;
    }

    public void setBusinessException(BusinessException businessException) {
        this.businessException = businessException;
    }
}
