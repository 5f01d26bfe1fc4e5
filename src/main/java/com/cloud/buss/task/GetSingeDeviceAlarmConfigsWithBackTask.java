/*
 * Asks the cloud for the motionDetect and mobileDetect switches of one channel and keeps the names
 * whose state is "on". It writes that list to the channel's record in the given user's ChannelDao,
 * then reports true. A BusinessException from the request reports false and leaves the record as
 * it was.
 */
package com.cloud.buss.task;

import android.content.Context;
import android.os.AsyncTask;

import session.AppManager2;

import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the alarm switches of one channel of a device from the cloud in the background and stores
 * the ones that are on as the channel's alarm types, then tells the callback whether that worked.
 * Channel -1 (a device without channels) stands for channel 0.
 */
public class GetSingeDeviceAlarmConfigsWithBackTask extends AsyncTask<String, Integer, Boolean> {
    private static final int TIME_OUT = 15 * 1000;
    /**
     * Switch names sent in the query; the stored list is built from the keys of the answer.
     */
    private static final List<String> ALARM_TYPES = Arrays.asList("motionDetect", "mobileDetect");

    public interface Callback {
        void result(boolean success);
    }

    private Context context;
    private String username;
    private String sn;
    private int channelNum;
    private Callback callback;

    public GetSingeDeviceAlarmConfigsWithBackTask(Context context, String username, String sn, int channelNum, Callback callback) {
        this.context = context;
        this.username = username;
        this.sn = sn;
        // Normalized here so that the query key, the lookup in the answer and the stored record
        // all use the same channel number.
        this.channelNum = channelNum == -1 ? 0 : channelNum;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        Map<String, List<String>> channelAbilities = new HashMap<>();
        channelAbilities.put(String.valueOf(channelNum), ALARM_TYPES);
        try {
            AbilityStatusInfo info = AppManager2.getDeviceCloudApi().getAbilityStatus(sn, null, channelAbilities, TIME_OUT);
            List<String> alarmTypes = new ArrayList<>();
            // When the answer, its channel array or this channel's entry is missing, the empty
            // list is still stored, which clears the channel's alarm types. An answer of
            // {motionDetect: on, mobileDetect: off} stores [motionDetect].
            if (info != null && info.getChannelArray() != null && info.getChannelArray().get(channelNum) != null) {
                for (Map.Entry<String, String> entry : info.getChannelArray().get(channelNum).entrySet()) {
                    if ("on".equals(entry.getValue())) {
                        alarmTypes.add(entry.getKey());
                    }
                }
            }
            ChannelDao.getInstance(context, username).updateChannelAlarm(sn, channelNum, alarmTypes);
            return true;
        } catch (BusinessException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // The callback gets true only after the local record was written.
        if (callback != null) callback.result(result);
    }
}
