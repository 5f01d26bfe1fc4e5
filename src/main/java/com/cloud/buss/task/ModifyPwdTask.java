/*
 * Changes a device's password off the main thread and hands a numeric result code, together with
 * the requested new password, to the listener on the UI thread. doInBackground picks one of three
 * request paths from the app config. For app type 101 on the new platform, the passwords are
 * encrypted with the serial number. For app type 101 otherwise, all three credentials are
 * encrypted with a freshly fetched public key. For other app types, they are transformed with
 * getRTSPAuthPassword keyed by serial number. A true result becomes 20000, while failures leave -1
 * or a BusinessException error code.
 */
package com.cloud.buss.task;

import android.os.AsyncTask;

import session.AppManager2;

import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.EncryUtilsKt;
import com.mm.android.mobilecommon.utils.StringUtils;

import app.api.legacy.DeviceConfigApi;

public class ModifyPwdTask extends AsyncTask<String, String, Integer> {
    private static final int TIME_OUT = 15 * 1000;
    private String username;
    private String oldPwd;
    private String newPwd;
    private String sn;
    private ModifyPwdListener listener;

    public interface ModifyPwdListener {
        public void onModifyPwdResult(int result, String newPwd);
    }

    public ModifyPwdTask(String sn, String username, String oldPwd, String newPwd, ModifyPwdListener listener) {
        this.sn = sn;
        this.username = username;
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        // Starts at -1 so that a false result with no exception reaches the listener as -1.
        int res = -1;
        try {
            boolean result = false;
            if (AppManager2.getAppConfig().getAppType() == 101) {
                try {
                    if (AppManager2.getAppConfig().isNewPlatform()) {
                        // Both passwords are encrypted with the serial number, so the values sent
                        // depend on this device as well as on the plain passwords.
                        String oldPassWordToDev = EncryUtilsKt.encryDevicePwd(oldPwd, sn);
                        String newPassWordToDev = EncryUtilsKt.encryDevicePwd(newPwd, sn);
                        result = DeviceConfigApi.modifyDevicePassword(sn, oldPassWordToDev, newPassWordToDev);
                    } else {
                        // The public key is fetched before every change, so this branch makes two
                        // network calls, and a failure of the first skips the second.
                        String publicKey = DeviceConfigApi.getPublicKey();
                        String userName = StringUtils.encryptByPublicKey(username, publicKey);
                        String oldPW = StringUtils.encryptByPublicKey(oldPwd, publicKey);
                        String newPW = StringUtils.encryptByPublicKey(newPwd, publicKey);
                        result = AppManager2.getDeviceCloudApi().setCloudRecordEnable(sn, userName, oldPW, newPW, TIME_OUT);
                    }
                } catch (Exception e) {
                    if (e instanceof BusinessException) {
                        res = ((BusinessException) e).errorCode;
                    }
                    e.printStackTrace();
                }
            } else {
                result = AppManager2.getDeviceCloudApi().setCloudRecordEnable(sn, StringUtils.getRTSPAuthPassword(username, sn), StringUtils.getRTSPAuthPassword(oldPwd, sn), StringUtils.getRTSPAuthPassword(newPwd, sn), TIME_OUT);
            }
            // result stays false after an inner exception, so an error code set there is not
            // overwritten.
            if (result) {
                res = 20000;
            }
        } catch (BusinessException e) {
            e.printStackTrace();
            res = e.errorCode;
        }
        return res;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        if (listener != null) listener.onModifyPwdResult(integer, newPwd);
    }
}
