/*
 * Subscribes a logged-in device to push for both Android and iOS clients through PushIdProvider,
 * then reports the result, the action code and a copy of the caller's map to a listener. doTask
 * receives a LoginHandle and runs the two subscriptions in order.
 */
package com.cloud.buss.task;

import com.company.NetSDK.INetSDK;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.mm.base.BaseTask;

import java.util.ArrayList;
import java.util.HashMap;

import push.PushIdProvider;

public class AlarmDevicePushTask extends BaseTask {

    private AlarmDevicePushListener mListener;
    private int mAction;
    private HashMap<String, ArrayList<Integer>> map = new HashMap();

    public AlarmDevicePushTask(Device device, AlarmDevicePushListener listener, int action, HashMap<String, ArrayList<Integer>> map) {
        mListener = listener;
        mAction = action;
        // mLoginDevice is a field inherited from BaseTask.
        mLoginDevice = device;
        this.map.clear();
        this.map.putAll(map);
    }

    @Override
    protected Integer doTask(LoginHandle loginHandle, String... params) {
        // params[0] is the id base, suffixed with "_Android" or "_IOS", and params[1] and
        // params[2] are forwarded unchanged. The long argument is 24L*3600*1000*1000 =
        // 86,400,000,000. The L keeps the product in long, because it would overflow int.
        if (!PushIdProvider.getInstance().subscribe(loginHandle.handle, params[0] + "_Android", 24L * 3600 * 1000 * 1000, map, params[1], params[2], null, null)) {
            return INetSDK.GetLastError();
        }
        // Reached only when the Android subscription succeeded. If that one fails, the iOS one is
        // never tried and INetSDK's last error code is returned instead.
        if (!PushIdProvider.getInstance().subscribe(loginHandle.handle, params[0] + "_IOS", 24L * 3600 * 1000 * 1000, map, params[1], params[2], null, null)) {
            return INetSDK.GetLastError();
        }

        // Returned only when both subscriptions report true.
        return 20000;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // With a null listener the result is dropped.
        if (mListener != null) {
            mListener.alarmDevicePushResult(result, mAction, map);
        }
    }

    public interface AlarmDevicePushListener {
        void alarmDevicePushResult(int result, int action, HashMap<String, ArrayList<Integer>> map);
    }

}
