/*
 * Sets a device's video password on a new RxThread, stores a password value and encrypt mode 1 for
 * that device in the local device table, then posts the provider's boolean result to the handler
 * as message 1. App type 101 uses the encrypted-password provider call and the LCOpenSDK_Crypter
 * decryption step; any other type sends the plain password with a 15 s timeout. syncAccountInfo
 * forwards straight to the user provider.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.content.Context;
import android.os.Handler;

import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.open.opensdk.LCOpenSDK_Crypter;

import java.io.UnsupportedEncodingException;

import session.AppManager;

public class EncryptPasswordModel implements EncryptPasswordApi{

    Context context = AppManager.getAppProvider().getAppContext();
    @Override
    public void updateEncryptPassword(final String deviceSn, final String username, final String password, final String encptyPassword, final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean result;
                if(AppManager.getAppProvider().getAppType() == 101){
                    result = AppManager.getDeviceProvider().setEncryptedVideoPassword(deviceSn, username, encptyPassword);
                }else {
                    result = AppManager.getDeviceProvider().setVideoPassword(deviceSn, username, password, 15000);
                }
                // This value is stored unless the app type is 101, in which case the decrypted
                // output below replaces it.
                String decryPassword = StringUtils.decodeRTSPAuthString(username,deviceSn);
                if(AppManager.getAppProvider().getAppType() == 101){
                    byte[] out = new byte[1024];
                    int[] outLength = {0};
                    // The crypter fills the 1024-byte buffer and reports the used length in
                    // outLength[0]; only that many bytes are decoded as UTF-8.
                    LCOpenSDK_Crypter.decryptDeviceInfo(username, deviceSn, AppManager.getAppProvider().getDecryptKey(), out, outLength);
                    try {
                        decryPassword = new String(out, 0, outLength[0], "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager.getAccountProvider().getUsername(3));
                if (result) {
                    deviceDao.updateVideoEncryPwd(deviceSn, decryPassword);
                    // Runs only when the provider returned true, so the local record is marked
                    // encrypted only after the device accepted the password.
                    deviceDao.updateEncryptMode(deviceSn, 1);
                }
                Handler resultHandler = getHander();
                if (resultHandler != null) {
                    resultHandler.obtainMessage(1, result).sendToTarget();
                }
            }
        };
        new RxThread().createThread(onSubscribe);
    }

    @Override
    public void syncAccountInfo(UniAccountUniversalInfo uniAccountUniversalInfo, Handler handler) {
        AppManager.getUserProvider().updateUniversalInfo(uniAccountUniversalInfo, handler);
    }
}
