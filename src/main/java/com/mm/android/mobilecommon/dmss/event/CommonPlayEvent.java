/*
 * Events between the playback, preview and message screens (event filter chosen, no record found,
 * float-window cover switch, cloud password changed ...). The code is one of the constants below
 * and the bundle carries its values.
 */
package com.mm.android.mobilecommon.dmss.event;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

/**
 * A receiver tells events apart by the code string; the bundle is optional.
 */
public class CommonPlayEvent extends BaseEvent {

    /**
     * Each code's value is its constant's name in lower case, and all of them are different.
     */
    public static final String CLOUD_PWD_MODIFY_ACTION = "cloud_pwd_modify_action";
    public static final String EVENT_FILTER_TYPE = "event_filter_type";
    public static final String EVENT_PLAY_LOADING = "event_play_loading";
    public static final String MESSAGE_DATE_CHANGE_ACTION = "message_date_change_action";
    public static final String NOTIFY_NO_EVENT_RECORD = "notify_no_event_record";
    public static final String NOTIFY_NO_RECORD = "notify_no_record";
    public static final String NOTIFY_VIDEO_PERMISSION = "notify_video_permission";
    public static final String PLAY_COVER_NEXT_FLOAT_WINDOW = "play_cover_next_float_window";
    public static final String PLAY_COVER_PREVIOUS_AND_NEXT_STATE = "play_cover_previous_and_next_state";
    public static final String PLAY_COVER_PREVIOUS_FLOAT_WINDOW = "play_cover_previous_float_window";
    public static final String POST_EVENT_FILTER_PARAM = "post_event_filter_param";
    public static final String RESET_EVENT_FILTER_TYPE = "reset_event_filter_type";
    public static final String SAVE_EVENT_FILTER_PARAM = "save_event_filter_param";
    public static final String SELECT_EVENT_TYPE = "select_event_type";
    public static final String STOP_RECORD_FAIL_BACK = "stop_record_fail_back";
    public static final String SWITCH_TO_EVENT_TAB = "switch_to_event_tab";
    public static final String SWITCH_TO_NOT_EVENT_TAB = "switch_to_not_event_tab";
    public static final String UPDATE_EVENT_QUERY_PARAM = "update_event_query_param";

    /**
     * Null when the one-argument constructor is used; there is no setter, so it is fixed once the
     * event is built.
     */
    private Bundle bundle;

    public CommonPlayEvent(String code) {
        super(code);
    }

    /**
     * Keeps the caller's Bundle reference itself, so later changes the poster makes to it are
     * visible to receivers.
     */
    public CommonPlayEvent(String code, Bundle bundle) {
        super(code);
        this.bundle = bundle;
    }

    /**
     * May return null, so receivers must check it before reading values.
     */
    public Bundle getBundle() {
        return bundle;
    }
}
