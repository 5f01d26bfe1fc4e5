/*
 * Like RxThread, but every task given to one instance runs on that instance's own single worker
 * thread, one after the other in the order they were started, so tasks that touch the same data
 * never overlap. The worker thread ends by itself once it has been idle for a while.
 */
package com.mm.android.mobilecommon.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class RxSingleThread {

    private final Scheduler scheduler;

    public RxSingleThread() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
        scheduler = Schedulers.from(executor);
    }

    public Subscription createThread(BaseRxOnSubscribe task) {
        return Observable.create(task).subscribeOn(scheduler).subscribe();
    }
}
