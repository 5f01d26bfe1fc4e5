/*
 * Handles user-account operations. Reading the current user and binding an account are direct
 * provider calls. updateEncryptMode runs on a new RxThread, turns off video encryption on the
 * device, mirrors that into the local device table, then posts the device result as message 1.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.content.Context;
import android.os.Handler;

import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import session.AppManager;

public class UserAccountModel implements UserAccountApi {
    RxThread rxThread = new RxThread();
    /**
     * Taken from the app provider when the model is constructed.
     */
    Context context = AppManager.getAppProvider().getAppContext();

    @Override
    public UniUserInfo getCurrentUser() {
        return AppManager.getUserProvider().getUserInfo();
    }

    @Override
    public void bindAccount(String userId, String token, Handler handler) {
        AppManager.getAuthProvider().bind(userId, token, handler);
    }

    @Override
    public void updateEncryptMode(final String deviceSn, final String deviceAuthCode, final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean result = AppManager.getDeviceProvider().closeVideoEncrypt(deviceSn, deviceAuthCode, 15000);
                DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
                // The stored password is cleared and the mode set to 0 only when the device call
                // returned true; a false result or an exception from closeVideoEncrypt skips these updates.
                if (result) {
                    deviceDao.updateVideoEncryPwd(deviceSn, "");
                    deviceDao.updateEncryptMode(deviceSn, 0);
                }
                Handler resultHandler = getHander();
                if (resultHandler != null) {
                    resultHandler.obtainMessage(1, result).sendToTarget();
                }
            }
        };
        new RxThread().createThread(onSubscribe);
    }
}
