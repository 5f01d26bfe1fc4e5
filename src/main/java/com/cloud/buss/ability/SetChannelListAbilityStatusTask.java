package com.cloud.buss.ability;

import android.os.AsyncTask;
import android.util.SparseArray;

import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.HashMap;
import java.util.Map;

import session.AppManager2;

/**
 * Switches abilities of several channels of a device on or off in the cloud in one request (the
 * channel id "-1" stands for every channel listed). The result is 20000 when the cloud took the
 * change, -1 when it refused it, or the error code of the failure.
 */
public class SetChannelListAbilityStatusTask extends AsyncTask<String, String, Integer> {
    private static final int TIME_OUT = 15 * 1000;

    public interface SetChannelAbilityStatusListener {
        void setChannelAbilityStatusResult(int result, String sn, HashMap<Integer, HashMap<String, Boolean>> abilities);
    }

    private final String sn;
    private final HashMap<Integer, HashMap<String, Boolean>> abilities;
    private final SetChannelAbilityStatusListener listener;

    public SetChannelListAbilityStatusTask(String sn, HashMap<Integer, HashMap<String, Boolean>> abilities, SetChannelAbilityStatusListener listener) {
        this.sn = sn;
        this.abilities = abilities;
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        SparseArray<HashMap<String, String>> channelArray = new SparseArray<>();
        for (Map.Entry<Integer, HashMap<String, Boolean>> entry : abilities.entrySet()) {
            channelArray.put(entry.getKey(), SetChannelAbilityStatusByPaasTask.toStatusMap(entry.getValue()));
        }
        AbilityStatusInfo info = new AbilityStatusInfo();
        info.setChannelArray(channelArray);
        try {
            boolean result = AppManager2.getDeviceCloudApi().setAbilityStatus(sn, "-1", info, TIME_OUT);
            return result ? 20000 : -1;
        } catch (BusinessException e) {
            e.printStackTrace();
            return e.errorCode;
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        if (listener != null) listener.setChannelAbilityStatusResult(result, sn, abilities);
    }
}
