/*
 * Turns a map of ability names to on/off flags for one channel into the cloud's status format and
 * sends it through the device cloud API in doInBackground. onPostExecute then passes the outcome
 * to the listener, together with the serial, channel and map the task was built with.
 * SetChannelListAbilityStatusTask also uses toStatusMap, to convert each channel's map.
 */
package com.cloud.buss.ability;

import android.os.AsyncTask;
import android.util.SparseArray;

import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.HashMap;
import java.util.Map;

import session.AppManager2;

/**
 * Switches abilities of one channel of a device on or off in the cloud. The result is 20000 when
 * the cloud took the change, -1 when it refused it, or the error code of the failure.
 */
public class SetChannelAbilityStatusByPaasTask extends AsyncTask<String, String, Integer> {
    /**
     * Timeout in milliseconds (15 s) handed to setAbilityStatus.
     */
    private static final int TIME_OUT = 15 * 1000;

    public interface SetChannelAbilityStatusByPaasListener {
        void setChannelAbilityStatusResult(int result, String sn, int channel, HashMap<String, Boolean> abilities);
    }

    private final String sn;
    private final int channel;
    private final HashMap<String, Boolean> abilities;
    private final SetChannelAbilityStatusByPaasListener listener;

    public SetChannelAbilityStatusByPaasTask(String sn, int channel, HashMap<String, Boolean> abilities, SetChannelAbilityStatusByPaasListener listener) {
        this.sn = sn;
        this.channel = channel;
        this.abilities = abilities;
        this.listener = listener;
    }

    /** Each ability as the cloud names its state: "on" or "off". */
    static HashMap<String, String> toStatusMap(HashMap<String, Boolean> abilities) {
        // Any value other than Boolean.TRUE, null included, becomes "off": {"closeCamera": true,
        // "x": null} gives {"closeCamera": "on", "x": "off"}.
        HashMap<String, String> status = new HashMap<>();
        for (Map.Entry<String, Boolean> entry : abilities.entrySet()) {
            status.put(entry.getKey(), Boolean.TRUE.equals(entry.getValue()) ? "on" : "off");
        }
        return status;
    }

    @Override
    protected Integer doInBackground(String... params) {
        // The request carries only this channel, keyed by its number, and the same number also
        // goes as the channel id string.
        SparseArray<HashMap<String, String>> channelArray = new SparseArray<>();
        channelArray.put(channel, toStatusMap(abilities));
        AbilityStatusInfo info = new AbilityStatusInfo();
        info.setChannelArray(channelArray);
        try {
            boolean result = AppManager2.getDeviceCloudApi().setAbilityStatus(sn, String.valueOf(channel), info, TIME_OUT);
            return result ? 20000 : -1;
        } catch (BusinessException e) {
            e.printStackTrace();
            return e.errorCode;
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // The listener gets back the original map so it can apply the switches it asked for. With
        // no listener the result is dropped.
        if (listener != null) listener.setChannelAbilityStatusResult(result, sn, channel, abilities);
    }
}
