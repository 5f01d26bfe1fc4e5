/*
 * Sends the alarm push configuration off the main thread, then hands the outcome, the action code
 * and the caller's map back to a listener. The request is only made for non-token logins, and
 * token logins skip straight to 20000.
 */
package com.cloud.buss.task;

import android.os.AsyncTask;

import session.AppManager2;

import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.ralbeRaApi.RalbeRaComponentApi;

import java.util.ArrayList;
import java.util.HashMap;

public class AlarmCloudPushTask extends AsyncTask<String, Integer, Integer> {

    private AlarmCloudPushListener mListener;
    private int mAction;
    /**
     * Holds a copy of the caller's map, so later changes to that map don't alter what the listener
     * receives. The lists inside are shared, not copied.
     */
    private HashMap<String, ArrayList<Integer>> map = new HashMap();

    public AlarmCloudPushTask(AlarmCloudPushListener listener, int action, HashMap<String, ArrayList<Integer>> map) {
        mListener = listener;
        mAction = action;
        this.map.putAll(map);
    }

    @Override
    protected Integer doInBackground(String... params) {
        // Expects params[0] and params[1], which are passed unchanged to SetAlarmPushConfig. Any
        // parsed result other than 20000 is returned as it is.
        if (!AppManager2.getInstance().isTokenLogin()) {
            int response = JsonUtil.parseJSONToResult(RalbeRaComponentApi.instance().SetAlarmPushConfig(params[0], params[1]));
            if (response != 20000) {
                return response;
            }
        }
        return 20000;
    }

    @Override
    protected void onPostExecute(Integer result) {
        // Runs after doInBackground. With a null listener the result is dropped.
        super.onPostExecute(result);
        if (mListener != null) {
            mListener.alarmCloudPushResult(result, mAction, map);
        }
    }

    public interface AlarmCloudPushListener {
        void alarmCloudPushResult(int result, int action, HashMap<String, ArrayList<Integer>> map);
    }
}
