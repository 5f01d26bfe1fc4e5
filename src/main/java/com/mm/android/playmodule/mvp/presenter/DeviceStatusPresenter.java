/*
 * Syncs one cloud device on a background thread and notifies the view only when the sync succeeds.
 * loadDevice creates a Handler bound to the calling thread's Looper, so it must be called from a
 * thread that has one, normally the main thread. The background task posts what 1 to that Handler
 * when syncDevice returns true within its 15000 ms timeout; a failed sync posts nothing.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import app.play.view.CloudDevicePresenter;
import app.play.view.SimpleView;
import session.AppManager2;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

public class DeviceStatusPresenter<T extends SimpleView> extends BasePresenter<T> implements CloudDevicePresenter {
    private Context context;
    public DeviceStatusPresenter(T mvpView, Context context) {
        super(mvpView);
        this.context = context;
    }

    @Override
    public void loadDevice(final DeviceEntity device) {
        Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // The view is weakly held and may be gone when the sync finishes, in which case
                // the message is dropped.
                if (mView != null && mView.get() != null) {
                    switch (msg.what) {
                        case 1:
                            mView.get().onDeviceLoaded();
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(null) {
            @Override
            public void doTask() throws BusinessException {
                if (AppManager2.getCloudService().syncDevice(device, 15000)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        };
        new RxThread().createThread(task);
    }
}
