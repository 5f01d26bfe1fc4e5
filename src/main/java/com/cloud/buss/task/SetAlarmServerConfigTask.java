package com.cloud.buss.task;

import android.os.AsyncTask;

import session.AppManager2;

import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.ralbeRaApi.RalbeRaComponentApi;

/**
 * Uploads an alarm server configuration string in the background on the old platform. It passes
 * the parsed result code, together with the caller's action value, to the listener. It expects
 * params[0] to be a flag and params[1] to be the configuration.
 */
public class SetAlarmServerConfigTask extends AsyncTask<String, Integer, Integer> {
    private AlarmServerConfigListener mListener;

    /**
     * action is only handed back to the listener, so the listener can tell which request finished.
     */
    private int action = 0;

    public SetAlarmServerConfigTask(AlarmServerConfigListener listener, int action) {
        this.mListener = listener;
        this.action = action;
    }

    public interface AlarmServerConfigListener {
        public void alarmServerConfigResult(int result, int action);
    }

    @Override
    protected Integer doInBackground(String... params) {
        // Stays -1 on the new platform, when the flag is not "1", or on any exception, including a
        // missing params element.
        int res = -1;
        try {
            if (!AppManager2.getAppConfig().isNewPlatform()) {
                // Only a first parameter of exactly "1" triggers the upload.
                if(!params[0].equals("-1") && params[0].equals("1")){
                    String result = RalbeRaComponentApi.instance().UploadConfig(params[1]);
                    res = JsonUtil.parseJSONToResult(result);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    @Override
    protected void onPostExecute(Integer s) {
        super.onPostExecute(s);
        if (mListener != null) {
            mListener.alarmServerConfigResult(s, action);
        }
    }
}
