/*
 * Provides an implementation of playmode.AddDeviceMenuItem in which every callback shown is empty,
 * so a type built on it overrides only the operations it handles. The constructor stores the view
 * reference, presenter, play manager and model it receives, and takes the application context from
 * AppManager2, making them available to subclasses through the fields.
 */
package com.mm.android.playmodule.manager;

import android.content.Context;
import android.os.Handler;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.model.PlayModel;

import java.lang.ref.WeakReference;

import session.AppManager2;

public class BasePlayPresenter<T extends IBaseView, M extends PlayModel> implements playmode.AddDeviceMenuItem {
    /**
     * Held weakly so the presenter does not keep the view alive; get() may return null once the
     * view has been collected.
     */
    protected WeakReference<T> viewRef;
    Handler handler;
    IBasePresenter presenter;
    protected DMSSPlayManager playManager;
    protected M model;
    Context context;

    BasePlayPresenter(WeakReference<T> viewRef, IBasePresenter presenter, DMSSPlayManager playManager, M model) {
        this.playManager = playManager;
        this.model = model;
        // The no-argument Handler binds to the looper of the constructing thread, so construction
        // must happen on a thread that has one.
        handler = new Handler();
        context = AppManager2.getAppProvider().getAppContext();
        this.viewRef = viewRef;
        this.presenter = presenter;
    }

    @Override
    public void queryChannelAbilityStatus(int vindex, WindowInfo windowInfo) {

    }

    @Override
    public void cancelBusinessHandler(int VIndex) {

    }

    @Override
    public void onPtzOperation(PTZDispatcher.PtzOperationType type, boolean isBegin, WindowInfo windowInfo, boolean isControlPtz) {

    }

    @Override
    public void onDeviceConfigChanged(Device deviceConfig, int channelNum, int type, int streamType, String mode) {

    }

    @Override
    public void onLightOrSoundModeChanged(int winIndex, boolean light, int streamType, boolean open) {

    }

    @Override
    public void cancelAllBusinessHandlers() {

    }

    @Override
    public void refreshWindowState(WindowInfo info, boolean isFTK) {

    }

    @Override
    public void bindDeviceChannel(String deviceSn, int channelId, Context context) {

    }
}
