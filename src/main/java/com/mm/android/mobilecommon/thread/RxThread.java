/*
 * Runs BaseRxOnSubscribe tasks off the calling thread: createThread on Rx's io scheduler,
 * createThreadWithThreadPool on the app's shared pool (DMSSThreadPool). Every task started here
 * is remembered until uninit, which unsubscribes them all (a task already running finishes, but
 * its completion is no longer delivered) so a closing screen does not keep work alive.
 */
package com.mm.android.mobilecommon.thread;

import com.mm.android.mobilecommon.utils.DMSSThreadPool;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RxThread implements IThread {

    private static final Scheduler POOL_SCHEDULER = Schedulers.from(DMSSThreadPool.getInstance().getExecutor());

    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public Subscription createThread(BaseRxOnSubscribe task) {
        return start(task, Schedulers.io());
    }

    /**
     * Runs a plain OnSubscribe task on Rx's io scheduler, like createThread for BaseRxOnSubscribe.
     */
    public Subscription createThread(Observable.OnSubscribe<Object> task) {
        return start(task, Schedulers.io());
    }

    public Subscription createThreadWithThreadPool(BaseRxOnSubscribe task) {
        return start(task, POOL_SCHEDULER);
    }

    private synchronized Subscription start(Observable.OnSubscribe<Object> task, Scheduler scheduler) {
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        Subscription subscription = Observable.create(task).subscribeOn(scheduler).subscribe();
        subscriptions.add(subscription);
        return subscription;
    }

    public synchronized void uninit() {
        subscriptions.unsubscribe();
    }
}
