/*
 * Handler for the reply of one business request (cloud, device or database call run by RxThread
 * or a model). Replies follow the callers' convention: what 1 (or 20000) is success with the
 * result in obj, what 2 a failure with the BusinessException in obj and its code in arg1. A
 * handler can be cancelled (cancle): replies that arrive afterwards are dropped, so a screen that
 * has moved on is not updated. Built without a Looper it runs on the creating thread's looper, or
 * on the main thread when that thread has none.
 */
package com.mm.android.mobilecommon.base.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public abstract class LCBusinessHandler extends Handler {

    protected Context mContext;
    private volatile boolean canceled;

    public LCBusinessHandler() {
        this(null, null);
    }

    public LCBusinessHandler(Context context) {
        this(context, null);
    }

    public LCBusinessHandler(Looper looper) {
        this(null, looper);
    }

    public LCBusinessHandler(Context context, Looper looper) {
        super(looper != null ? looper : (Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()));
        this.mContext = context;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        if (canceled) {
            return;
        }
        handleBusiness(msg);
    }

    public abstract void handleBusiness(Message msg);

    /**
     * Hook for a reply the cloud rejected because the session is no longer valid; subclasses
     * that handle such replies call it from handleBusiness.
     */
    public void authError(Message msg) {
    }

    /**
     * Drops every reply that arrives from now on, and those already queued.
     */
    public void cancle() {
        canceled = true;
        removeCallbacksAndMessages(null);
    }

    public boolean isCanceled() {
        return canceled;
    }
}
