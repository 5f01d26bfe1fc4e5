/*
 * Base of the dispatchers a play presenter hands part of its work to (NetSDK messages, image
 * colour, recording): each gets the presenter's view (weakly held), model, play manager, mode
 * manager and the presenter itself, and is destroyed with it.
 */
package com.mm.android.playmodule.base;

import com.mm.android.playmodule.manager.DMSSPlayManager;
import com.mm.android.playmodule.manager.PlayModeManager;
import com.mm.android.playmodule.mvp.model.PlayModel;
import com.mm.android.playmodule.mvp.presenter.AbstractPlayPresenter;

import java.lang.ref.WeakReference;

import app.play.view.PlayView;

public class BasePresenter<T extends PlayView, F extends PlayModel> {
    protected WeakReference<T> viewRef;
    protected F model;
    protected DMSSPlayManager playManager;
    protected PlayModeManager modeManager;
    protected AbstractPlayPresenter presenter;

    public BasePresenter(WeakReference<T> viewRef, F model, DMSSPlayManager playManager,
                         PlayModeManager modeManager, AbstractPlayPresenter presenter) {
        this.viewRef = viewRef;
        this.model = model;
        this.playManager = playManager;
        this.modeManager = modeManager;
        this.presenter = presenter;
    }

    /**
     * The presenter is going away. The view reference is the presenter's own and stays as it is;
     * subclasses undo what they registered.
     */
    public void onDestroy() {
    }
}
