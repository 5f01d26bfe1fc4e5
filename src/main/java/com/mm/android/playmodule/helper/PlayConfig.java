/*
 * Play settings kept across launches in the app's preferences (through SPUtils): how often the
 * PTZ tips were shown, and the playback search the user last made (its day, record type and
 * time range).
 */
package com.mm.android.playmodule.helper;

import com.mm.android.mobilecommon.utils.SPUtils;

public class PlayConfig {

    private static final String KEY_TIP_COUNT = "play_collection_popup_tip_count";
    private static final String KEY_COLLECTION_TIP_SHOW_COUNT = "play_collection_tip_show_count";
    private static final String KEY_CRUISE_TIP_COUNT = "play_cruise_tip_count";
    private static final String KEY_SEARCH_TIME = "play_search_time";
    private static final String KEY_RECORD_TYPE = "play_record_type";
    private static final String KEY_START_TIME = "play_search_start_time";
    private static final String KEY_END_TIME = "play_search_end_time";

    private static final PlayConfig INSTANCE = new PlayConfig();

    public static PlayConfig getInstance() {
        return INSTANCE;
    }

    public int getTipCount() {
        return (Integer) SPUtils.get(KEY_TIP_COUNT, 0);
    }

    public void setTipCount(int count) {
        SPUtils.put(KEY_TIP_COUNT, count);
    }

    public int getCollectionTipShowCount() {
        return (Integer) SPUtils.get(KEY_COLLECTION_TIP_SHOW_COUNT, 0);
    }

    public void setCollectionTipShowCount(int count) {
        SPUtils.put(KEY_COLLECTION_TIP_SHOW_COUNT, count);
    }

    public int getCruiseTipCount() {
        return (Integer) SPUtils.get(KEY_CRUISE_TIP_COUNT, 0);
    }

    public void setCruiseTipCount(int count) {
        SPUtils.put(KEY_CRUISE_TIP_COUNT, count);
    }

    /** The day of the last record search, "yyyy-MM-dd HH:mm:ss"; getSavedDate reads it back. */
    public void setSearchTime(String time) {
        SPUtils.put(KEY_SEARCH_TIME, time);
    }

    public String getSavedDate() {
        return (String) SPUtils.get(KEY_SEARCH_TIME, "");
    }

    public void setRecordType(int recordType) {
        SPUtils.put(KEY_RECORD_TYPE, recordType);
    }

    /** The record type code of the last search; -1 (all records) when none was saved. */
    public int getSavedRecordType() {
        return (Integer) SPUtils.get(KEY_RECORD_TYPE, -1);
    }

    public void saveStartTime(String time) {
        SPUtils.put(KEY_START_TIME, time);
    }

    public void saveEndTime(String time) {
        SPUtils.put(KEY_END_TIME, time);
    }
}
