/*
 * Reply handler of the device password / stream encryption requests. It reports onStart as soon
 * as it is created (the request starts with it), hands each reply to handleBusinessFinally and
 * then reports onCompleted, so callers can open a wait dialog in onStart and close it in
 * onCompleted. Like every DHBaseHandler it drops replies once the view has gone.
 */
package com.mm.android.mobilecommon.base.handler;

import android.os.Message;

import java.lang.ref.WeakReference;

public class VideoEncryHandler<T> extends DHBaseHandler<T> {

    public VideoEncryHandler(WeakReference<? extends T> viewReference) {
        super(viewReference);
        post(this::onStart);
    }

    public void onStart() {
    }

    protected void onCompleted() {
    }

    protected void handleBusinessFinally(Message msg) {
    }

    @Override
    protected void handleBusiness(Message msg) {
        handleBusinessFinally(msg);
        onCompleted();
    }
}
