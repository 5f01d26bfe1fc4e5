/*
 * Presenter of a screen that may hold several presenters (AbstractMultiPresenterActivity). The
 * screen attaches itself as the view V; the model M (the second type argument) is created when
 * the presenter is attached. The Rx subscriptions handed to addSubscription end when the screen
 * detaches the presenter, so no reply reaches a closed screen.
 */
package com.mm.android.mobilecommon.multiple.abs;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class AbstractPresenter<V, M> {

    private V mView;
    private M mModel;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    public void attach(V view) {
        this.mView = view;
        this.mModel = createModel();
        if (mSubscriptions.isUnsubscribed()) {
            mSubscriptions = new CompositeSubscription();
        }
    }

    public void detach() {
        mSubscriptions.unsubscribe();
        mView = null;
    }

    @SuppressWarnings("unchecked")
    private M createModel() {
        for (Class<?> type = getClass(); type != null && type != AbstractPresenter.class; type = type.getSuperclass()) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == AbstractPresenter.class) {
                Type modelType = ((ParameterizedType) superType).getActualTypeArguments()[1];
                if (modelType instanceof Class) {
                    try {
                        return ((Class<M>) modelType).getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot create model " + modelType, e);
                    }
                }
            }
        }
        return null;
    }

    public V getView() {
        return mView;
    }

    public M getModel() {
        return mModel;
    }

    protected void addSubscription(Subscription subscription) {
        if (subscription != null) {
            mSubscriptions.add(subscription);
        }
    }
}
