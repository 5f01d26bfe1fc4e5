package com.cloud.buss.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import session.AppManager2;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.Utils;

import app.api.legacy.DeviceConfigApi;

/**
 * Unbinds a device from the current account in the background and reports 20000 on success or -1
 * otherwise. The new platform unbinds by serial number alone. The old platform reads the cloud
 * device from the stored Device. For device type 12 it calls unbindAccount with the user's email,
 * or the phone when the email is empty. Other types call verifyPhoneCode with the backup device
 * type and "retain".
 */
public class UnBindDeviceTask extends AsyncTask<String, String, Integer> {
    public interface OnUnBindDeviceResultListener {
        public void onUnBindDeviceResult(int result);
    }

    private OnUnBindDeviceResultListener mListener;
    private Device mDevice;
    private String sn;

    public UnBindDeviceTask(String sn, Device device, OnUnBindDeviceResultListener listener) {
        this.sn = sn;
        this.mListener = listener;
        this.mDevice = device;
    }

    @Override
    protected Integer doInBackground(String... params) {
        // Stays -1 after a BusinessException, because the catch does not copy the error code.
        int res = -1;
        try {
            if (AppManager2.getAppConfig().isNewPlatform()) {
                DeviceConfigApi.unbindDevice(sn);
                res = 20000;
            } else {
                boolean result = false;
                // On the old platform mDevice and its cloud device must be non-null; only the new
                // platform path relies on sn alone.
                DeviceEntity deviceEntity = mDevice.getCloudDevice();
                String RelationshipType = "retain";
                // For type 12 the relationship type depends on the owner token: a non-empty token
                // picks the first label and an empty one picks "VDP".
                if (deviceEntity.getDeviceType() == 12) {
                    if (!TextUtils.isEmpty(deviceEntity.getOwnerToken())) {
                        RelationshipType = "Kabe View";
                    } else {
                        RelationshipType = "VDP";
                    }

                    UniUserInfo userInfo = AppManager2.getAccountService().getUserInfo();
                    // Email is preferred as the account identifier, and the phone is used only
                    // when the email is empty.
                    String account = TextUtils.isEmpty(userInfo.getEmail()) ? userInfo.getPhone() : userInfo.getEmail();
                    result = AppManager2.getDeviceCloudApi().unbindAccount(sn, account, RelationshipType, 15 * 1000);
                } else {
                    result = AppManager2.getDeviceCloudApi().verifyPhoneCode(sn, Utils.getDeviceTypeBackUp(deviceEntity), RelationshipType, 15 * 1000);
                }


                res = result ? 20000 : -1;
            }
        } catch (BusinessException e) {
            // The exception is only printed, so res keeps -1.
            e.printStackTrace();
        }
        LogUtil.d("lyw", "UnBindDeviceTask is enter res:" + res);
        return res;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        if (mListener != null) {
            mListener.onUnBindDeviceResult(integer);
        }
    }
}
