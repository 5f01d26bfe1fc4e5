package com.cloud.buss.task;

import android.content.Context;
import android.os.AsyncTask;

import session.AppManager2;

import com.mm.android.mobilecommon.exception.BusinessException;

/**
 * Refreshes the account's cloud device list in the background and reports 20000 or the error code
 * of the failed request to the callback; callers then reload their lists from the local records.
 * A second callback, when given, is told once the refresh has ended, whatever the result.
 */
public class DeviceListTask extends AsyncTask<String, Integer, Integer> {
    private static final int TIME_OUT = 30 * 1000;

    public interface DeviceListCallBack {
        void deviceListResult(int result);
    }

    public interface DeviceListFinishRefreshCallBack {
        void finishRefresh();
    }

    private Context context;
    private String username;
    private String token;
    private DeviceListCallBack callBack;
    private DeviceListFinishRefreshCallBack finishRefreshCallBack;
    private boolean isManualRefresh;

    public DeviceListTask(Context context, String username, String token, DeviceListCallBack callBack) {
        this(context, username, token, callBack, null);
    }

    public DeviceListTask(Context context, String username, String token, DeviceListCallBack callBack, DeviceListFinishRefreshCallBack finishRefreshCallBack) {
        this.context = context;
        this.username = username;
        this.token = token;
        this.callBack = callBack;
        this.finishRefreshCallBack = finishRefreshCallBack;
    }

    public void setIsManualRefresh(boolean isManualRefresh) {
        this.isManualRefresh = isManualRefresh;
    }

    @Override
    protected Integer doInBackground(String... params) {
        try {
            AppManager2.getDeviceCloudApi().listDevicesAndChannels("", TIME_OUT);
            return 20000;
        } catch (BusinessException e) {
            e.printStackTrace();
            return e.errorCode;
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        if (callBack != null) callBack.deviceListResult(result);
        if (finishRefreshCallBack != null) finishRefreshCallBack.finishRefresh();
    }
}
