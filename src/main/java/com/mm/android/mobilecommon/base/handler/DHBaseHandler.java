/*
 * Main-thread handler for a presenter's or model's replies that is bound to a view only weakly:
 * a message that arrives after the view has gone is dropped, otherwise it goes to
 * handleBusiness. The convention of the callers: what 1 is success with the result in obj,
 * other values a failure whose code is in arg1.
 */
package com.mm.android.mobilecommon.base.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public abstract class DHBaseHandler<T> extends Handler {

    protected final WeakReference<? extends T> mViewReference;

    public DHBaseHandler(WeakReference<? extends T> viewReference) {
        super(Looper.getMainLooper());
        this.mViewReference = viewReference;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        if (mViewReference == null || mViewReference.get() == null) {
            return;
        }
        handleBusiness(msg);
    }

    protected abstract void handleBusiness(Message msg);
}
