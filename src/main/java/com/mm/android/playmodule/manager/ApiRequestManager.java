/*
 * Play mode of the devices reached directly or through P2P (every platform but the second): their
 * PTZ goes through the play model, which talks to the device.
 * The other window operations keep the empty handling of BasePlayPresenter.
 */
package com.mm.android.playmodule.manager;

import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.model.PlayModel;
import com.mm.android.playmodule.mvp.model.PlayWindowModel;

import java.lang.ref.WeakReference;

class ApiRequestManager<T extends IBaseView, M extends PlayModel> extends BasePlayPresenter<T, M> {

    /**
     * Speed of a PTZ move started from the play window (a middle speed).
     */
    private static final int PTZ_SPEED = 5;

    ApiRequestManager(WeakReference<T> viewRef, IBasePresenter presenter, DMSSPlayManager playManager, M model) {
        super(viewRef, presenter, playManager, model);
    }

    @Override
    public void onPtzOperation(PTZDispatcher.PtzOperationType type, boolean isBegin, WindowInfo windowInfo, boolean isControlPtz) {
        if (windowInfo != null && model instanceof PlayWindowModel) {
            ((PlayWindowModel) model).controlPtz(type, isBegin, windowInfo, isControlPtz, PTZ_SPEED);
        }
    }
}
