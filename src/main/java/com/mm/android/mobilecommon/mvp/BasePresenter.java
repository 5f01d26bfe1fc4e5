/*
 * Base of the MVP presenters. It holds its view only weakly (mView), so a presenter whose
 * background task finishes after the screen has gone does not keep the screen alive; callers
 * check mView.get() / isViewActive before touching it. Background tasks started through RxThread
 * are handed in with addRxSubscription and are all unsubscribed in onDestroy, which the MVP base
 * screens call when they are destroyed.
 */
package com.mm.android.mobilecommon.mvp;

import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<T extends IBaseView> implements IBasePresenter {

    protected WeakReference<T> mView;

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public BasePresenter(T view) {
        mView = new WeakReference<>(view);
    }

    public WeakReference<T> getmView() {
        return mView;
    }

    @Override
    public void dispatchIntentData(Intent intent) {
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
    }

    /**
     * Keeps the subscription until onDestroy; one added after onDestroy is unsubscribed at once.
     */
    protected void addRxSubscription(Subscription subscription) {
        if (subscription != null) {
            mSubscriptions.add(subscription);
        }
    }

    @Override
    public void onDestroy() {
        mSubscriptions.unsubscribe();
    }
}
