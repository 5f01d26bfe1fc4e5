/*
 * Subscriber for the presenters' Rx calls that hands failures over as an error code and message
 * instead of a Throwable: a BusinessException gives its errorCode and errorDescription, any other
 * failure code 1 and its message. Completion needs no handling unless a subclass overrides it.
 */
package com.mm.android.mobilecommon.rxjava;

import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.LogUtil;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.d("BaseSubscriber", "onError: " + e);
        if (e instanceof BusinessException) {
            BusinessException businessException = (BusinessException) e;
            onError(businessException.errorCode, businessException.errorDescription);
        } else {
            onError(1, e == null ? null : e.getMessage());
        }
    }

    public abstract void onError(int code, String message);
}
