/*
 * A piece of blocking business work for RxThread / RxSingleThread. Subclasses put the work in
 * doTask and report their result to the handler themselves (message what 1). A BusinessException
 * thrown from doTask is turned into message what 2 on the same handler, with the error code in
 * arg1, the expand code in arg2 and the exception in obj; any other exception is reported the
 * same way as a BusinessException with code 1 around it.
 */
package com.mm.android.mobilecommon.thread;

import android.os.Handler;

import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.LogUtil;

import rx.Observable;
import rx.Subscriber;

public abstract class BaseRxOnSubscribe implements Observable.OnSubscribe<Object> {

    private static final String TAG = "BaseRxOnSubscribe";

    private final Handler handler;

    public BaseRxOnSubscribe(Handler handler) {
        this.handler = handler;
    }

    /**
     * The handler the task reports to; doTask bodies post their own results through it.
     */
    public Handler getHander() {
        return handler;
    }

    public abstract void doTask() throws BusinessException;

    @Override
    public void call(Subscriber<? super Object> subscriber) {
        try {
            doTask();
        } catch (BusinessException e) {
            LogUtil.d(TAG, "doTask failed: " + e);
            sendError(e);
        } catch (Exception e) {
            LogUtil.d(TAG, "doTask failed: " + e);
            sendError(new BusinessException(1, e));
        }
        if (!subscriber.isUnsubscribed()) {
            subscriber.onCompleted();
        }
    }

    private void sendError(BusinessException e) {
        if (handler != null) {
            handler.obtainMessage(2, e.errorCode, e.expandCode, e).sendToTarget();
        }
    }
}
