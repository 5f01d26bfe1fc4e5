/*
 * The thread switch of the presenters' Rx calls: compose(RxManager.transformer()) runs the
 * model's work on Rx's io scheduler and delivers onNext/onError/onCompleted on the main thread,
 * where the presenter may touch its view.
 */
package com.mm.android.mobilecommon.rxjava;

import android.os.Handler;
import android.os.Looper;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class RxManager {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN_HANDLER::post);

    private RxManager() {
    }

    public static <T> Observable.Transformer<T, T> transformer() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD);
    }
}
