package com.cloud.buss.task;

import android.os.AsyncTask;

import session.AppManager2;

import com.mm.android.mobilecommon.exception.BusinessException;

import app.api.legacy.DeviceConfigApi;

/**
 * Renames a device in the background and reports 20000 or an error code, together with the
 * requested name, to the listener. On the new platform the rename goes through DeviceConfigApi
 * under the current user's company ID. On the old platform the name is sent with the device type
 * through setHomeMode.
 */
public class SetDevNameTask extends AsyncTask<String, String, Integer> {
    private static final int TIME_OUT = 15 * 1000;

    public interface ModifyDevNameListener {
        public void onModifyDevNameResult2(int result, String newName);
    }

    private String sn;

    private String deviceType;

    private String devName;

    private ModifyDevNameListener listener;

    public SetDevNameTask(String sn, String devName, String deviceType, ModifyDevNameListener listener) {
        this.sn = sn;
        this.devName = devName;
        this.deviceType = deviceType;
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        // Every path overwrites this initial 0 before returning.
        int res = 0;
        try {
            if (AppManager2.getAppConfig().isNewPlatform()) {
                DeviceConfigApi.modifyDeviceName(AppManager2.getAccountService().getUserInfo().getUserCompany().getCurrentCompanyInfo().getCompanyId(), sn, "", devName);
                // No return value is checked on this path, so success means only that no
                // BusinessException was thrown.
                res = 20000;
            } else {
                boolean result = AppManager2.getDeviceCloudApi().setHomeMode(sn, deviceType, null, devName, TIME_OUT);
                // A false reply from the old platform maps to -1.
                res = result ? 20000 : -1;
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
        if (listener != null) listener.onModifyDevNameResult2(integer, devName);
    }
}
