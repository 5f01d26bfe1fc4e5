package com.cloud.buss.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import session.AppManager2;

import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.eventbus.event.QueryDeviceListEvent;
import com.mm.android.mobilecommon.exception.BusinessException;

/**
 * Refreshes the account's cloud device list in the background: the devices and channels the cloud
 * lists are kept in the account's local records, and 20000 or the error code of the failed request
 * goes to the callback; callers then reload their lists from the local records. A second callback,
 * when given, is told once the refresh has ended, whatever the result. The query is posted as
 * QueryDeviceListEvent: CODE_QUERY_DEVICE_ING when it starts, CODE_QUERY_DEVICE_OVER with the
 * result when it has ended.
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
        EventBus.getDefault().post(new QueryDeviceListEvent("CODE_QUERY_DEVICE_ING"));
        try {
            DeviceAndChannelEntityList list = AppManager2.getDeviceCloudApi().listDevicesAndChannels("", TIME_OUT);
            String account = AppManager2.getAccountProvider().getUsername(3);
            DeviceDao deviceDao = DeviceDao.getInstance(context, account);
            ChannelDao channelDao = ChannelDao.getInstance(context, account);
            for (DeviceEntity device : list.getDeviceEntities()) {
                deviceDao.add(device);
            }
            channelDao.updateAll(list.getChannelEntities());
            return 20000;
        } catch (BusinessException e) {
            e.printStackTrace();
            return e.errorCode;
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        Bundle bundle = new Bundle();
        bundle.putInt("CODE_QUERY_DEVICE_RESULT_INTEGER", result);
        EventBus.getDefault().post(new QueryDeviceListEvent("CODE_QUERY_DEVICE_OVER", bundle, isManualRefresh));
        if (callBack != null) callBack.deviceListResult(result);
        if (finishRefreshCallBack != null) finishRefreshCallBack.finishRefresh();
    }
}
