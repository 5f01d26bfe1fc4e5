/*
 * Defines an EventBus event that pairs an action string with an optional Bundle, along with the
 * catalogue of action strings used by playback, preview, PTZ, talk and similar controls. A sender
 * builds the event with one of these constants and calls notifyEvent, which posts it on the
 * default EventBus. The action string handed to BaseEvent and the Bundle are the only data the
 * event carries, so every constant value here is distinct to keep events from being confused.
 */
package app.action;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;

public class ControlActionEvent extends BaseEvent {
    /**
     * Null when the one-argument constructor is used and setBundle is never called. Being
     * package-private, it can also be read directly by classes in app.action.
     */
    Bundle bundle;

    /**
     * Start and stop are separate strings, and the privacy stop below has its own value, so it
     * never equals RECORD_STOP_ACTION.
     */
    public static String RECORD_START_ACTION = "record_start_action";
    public static String RECORD_STOP_ACTION = "record_stop_action";
    public static String PRIVACY_RECORD_STOP_ACTION = "privacy_record_stop_action";
    public static String CONFIG_OPEN_ACTION = "config_open_action";
    public static String PLAY_SPEED_SET_ACTION = "play_speed_set_action";
    public static String OPEN_TALK_LIST_ACTION = "open_talk_list_action";
    /**
     * The cover error tip refresh and the float-window cover refresh are distinct values, so one
     * does not stand in for the other.
     */
    public static String PLAY_COVER_ERROR_TIP_REFRESH = "play_cover_error_tip_refresh";

    public static String PLAY_COVER_REFRESH_FLOAT_WINDOW = "play_cover_refresh_float_window";

    public static String CHANGE_LOGIN_MODE_EVENT = "change_login_mode_event";

    public static String IPC_STREAM_ACTION = "ipc_stream_action";

    /**
     * Adding the PTZ view, restoring the default view and removing a control view are separate
     * actions from opening, re-opening and closing PTZ itself.
     */
    public static String ADD_PTZ_CONTROL_VIEW_ACTION = "add_ptz_control_view_action";
    public static String RESTORE_DEFAULT_VIEW_ACTION = "restore_default_view_action";
    public static String REMOVE_CONTROL_VIEW_ACTION = "remove_control_view_action";
    public static String PTZ_OPEN_ACTION = "ptz_open_action";
    public static String PTZ_RE_OPEN_ACTION = "ptz_re_open_action";
    public static String PTZ_CLOSE_ACTION = "ptz_close_action";


    public static String PLAYBACK_SEEK_TIME = "playback_seek_time";

    public static String NORMAL_STREAM_CHANGE_SUCCESS = "normal_stream_change_success";
    public static String STREAM_SIZE_CHANGE = "stream_size_change";

    /**
     * These open and close values end in _action and differ from RAIN_BRUSH_OPEN and
     * RAIN_BRUSH_CLOSE further down. An event built with one pair's constant never equals the
     * other pair's.
     */
    public static String RAIN_BRUSH_OPEN_ACTION = "rain_brush_open_action";
    public static String RAIN_BRUSH_CLOSE_ACTION = "rain_brush_close_action";
    public static String CONTROL_OPERATE_ACTION = "control_operate_action";
    public static String CONTROL_STREAM_ACTION = "control_stream_action";
    public static String CONTROL_SPLIT_ACTION = "control_split_action";
    public static String CONTROL_FAV_ACTION = "control_fav_action";

    public static String CONTROL_LAND_PICFLIP_ACTION = "control_land_picflip_action";
    public static String CONTROL_LAND_SMOOTH_ACTION = "control_land_smooth_action";
    public static String CONTROL_LAND_NETADAPT_ACTION = "control_land_netadapt_action";
    public static String FAVORITE_ICON_CLICK_ACTION = "favorite_icon_click_action";
    public static String FAV_ITEM_CLICK_ACTION = "fav_item_click_action";

    /**
     * Confirm and confirm-result actions each have a floatwindow variant with its own value, so
     * float-window senders and the normal ones stay apart.
     */
    public static String CLOUD_PWD_CONFIM_ACTION = "cloud_pwd_confim_action";
    public static String SHOW_CLOUD_PWD_DIALOG_ACTION = "show_cloud_pwd_dialog_action";

    public static String PREVIEW_CELL_WINDOW_MAX = "preview_cell_window_max";
    public static String RESET_FILTER_DATA_ACTION = "reset_filter_data_action";
    /**
     * Visibility and gone are two separate actions rather than one action with a flag.
     */
    public static String PLAY_BOTTOM_CONTROL_VIEW_VISIBILITY = "play_bottom_control_view_visibility";
    public static String PLAY_BOTTOM_CONTROL_VIEW_GONE = "play_bottom_control_view_gone";

    public static String ADD_COLOR_CONTROL_VIEW_ACTION = "add_color_control_view_action";
    /**
     * Upper-case value, unlike most neighbours; a comparison by equals needs this exact spelling.
     */
    public static String OPEN_PTZ_PRESENT = "OPEN_PTZ_PRESENT";
    public static String OPEN_APERTURE_ACTION = "open_aperture_action";
    public static String OPEN_ZOOM_FOCUS_ACTION = "open_zoom_focus_action";
    public static String CLOSE_ZOOM_FOCUS_ACTION = "close_zoom_focus_action";

    /**
     * Sleep mode, showing the wake-up device prompt and cancelling a prepared sleep are three
     * separate actions.
     */
    public static String SLEEP_MODE_ACTION = "sleep_mode_action";
    public static String OPEN_COLLECTION_HOME_ACTION = "open_collection_home_action";

    // 鱼眼开启和关闭的消息通知
    public static String ADD_FISH_EYE_VIEW_ACTION = "add_fish_eye_view_action";
    public static String FISH_EYE_ACTION = "fish_eye_action";
    /**
     * Upper-case value matching its field name, unlike the lower-case values around it.
     */
    public static String SCREEN_ACTION = "SCREEN_ACTION";
    // 开启和关闭 雨刷 消息通知
    public static String RAIN_BRUSH_OPEN = "rain_brush_open";
    public static String RAIN_BRUSH_CLOSE = "rain_brush_close";
    public static String DOOR_DEV_LIST_STATE_ACTION = "door_dev_list_state_action";

    public static String FISH_EYE_NOT_SUPPORT = "fish_eye_not_support";
    public static String FISH_EYE_CORRECT_OPEN = "fish_eye_correct_open";
    public static String FISH_EYE_CORRECT_CLOSE = "fish_eye_correct_close";
    public static String FISH_EYE_VR_OPEN = "fish_eye_vr_open";
    public static String FISH_EYE_VR_CLOSE = "fish_eye_vr_close";
    public static String PIR_OPEN_ACTION = "pir_open_action";
    public static String PIR_CLOSE_ACTION = "pir_close_action";
    public static String LIGHT_OPEN_ACTION = "light_open_action";
    public static String LIGHT_CLOSE_ACTION = "light_close_action";
    public static String SHOW_WAKE_UP_DEVICE_ACTION = "show_wake_up_device_action";
    public static String CANCEL_PREPARE_SLEEP = "cancel_prepare_sleep";
    // 巡航相关
    public static String OPEN_ADD_CRUISE_ACTION = "open_add_cruise_action";
    public static String OPEN_CRUISE_ACTION = "open_cruise_action";

    public static String CHANGE_PLAY_PWD_ACTION = "change_play_pwd_action";
    public static String SMB_PWD_MODIFY_ACTION = "smb_pwd_modify_action";

    //播放通道切换通知,切换主子码流
    public static String DOUBLE_IPC_STREAM_PORT_ACTION = "double_ipc_stream_port_action";
    //播放通道切换点击大图后执行通知
    public static String DOUBLE_IPC_PORT_CLICK_BIG_ACTION = "double_ipc_port_click_big_action";
    //播放通道切换点击小图后执行通知
    public static String DOUBLE_IPC_PORT_CLICK_SMALL_ACTION = "double_ipc_port_click_small_action";
    //播放通道切换点击全屏切换图标执行通知
    public static String DOUBLE_IPC_PORT_FULL_SCREEN_ACTION = "double_ipc_port_full_screen_action";
    //播放通道切换点击开始按钮执行通知
    public static String DOUBLE_IPC_PORT_START_SWITCH_ACTION = "double_ipc_port_start_switch_action";

    public static String CLOUD_PWD_CONFIM_RESULT_ACTION = "cloud_pwd_confim_result_action";

    public static String SPLIT_SCREEN_ACTION = "split_screen_action";

    public static String PREVIEW_CALIBRATION_PTZ_RESET_ACTION = "preview_calibration_ptz_reset_action";

    public static String HOME_MEMORY_SWITCH_ACTION = "home_memory_switch_action";

    public static String PREVIEW_STREAM_PLAY = "preview_stream_play";
    public static String CHANGE_PLAY_PSK_ACTION = "change_play_psk_action";

    public static String HEADSET_STATE_CHANGE = "headset_state_change";

    public static String BLUETOOTH_HEADSET_STATE_CHANGE = "bluetooth_headset_state_change";

    /**
     * Mixed-case value, so a lower-case literal will not equal it.
     */
    public static String ORIENTATION_CHANGED_EVENT = "Orientation_Changed_Event";

    public static String CLOUD_PWD_CONFIM_ACTION_FLOATWINDOW = "cloud_pwd_confim_action_floatwindow";
    public static String DEV_PWD_CONFIM_ACTION = "dev_pwd_confim_action";

    public static String CLOSE_FLOAT_WINDOW = "close_float_window";

    public static String STREAM_SIZE_CHANGE_SUB_INDEXES = "stream_size_change_sub_indexes";

    public static String DOUBLE_IPC_PLAY_MESSAGE = "double_ipc_play_message";

    public static String FAV_ADD_ACTION = "fav_add_action";
    public static String FAV_ADD_DOOR_ACTION = "fav_add_door_action";
    public static String VTH_PLAY_HANG_UP = "vth_play_hang_up";
    public static String VTO_LOCK_ACTION = "vto_lock_action";
    public static String SHARED_LIN_STOP = "shared_lin_stop";
    public static String LAND_ADD_GROUP = "land_add_group";
    public static String EXIT_FISH_EYE_VIEW_ACTION = "exit_fish_eye_view_action";
    public static String SHOW_DEV_PWD_DIALOG_ACTION = "show_dev_pwd_dialog_action";
    public static String REPLAY_FOR_4G_NETWORK = "replay_for_4g_network";

    public static String CLICK_SCREEN_SPLIT = "click_screen_split";
    public static String ZOOM_IN_WINDOW_ACTION = "zoom_in_window_action";

    /**
     * Talk open, close in landscape, loading and open on a new channel are four distinct values;
     * the new-channel variant does not equal the plain open action.
     */
    public static String DEVICE_CHANNEL_TALK_OPEN_ACTION = "device_channel_talk_open_action";
    public static String DEVICE_CHANNEL_TALK_CLOSE_LAND = "device_channel_talk_close_land";
    public static String DEVICE_CHANNEL_TALK_LOADING_ACTION = "device_channel_talk_loading_action";
    public static String DEVICE_CHANNEL_TALK_OPEN_ACTION_NEW_CHANNEL = "device_channel_talk_open_action_new_channel";

    public static String FUNCTION_COMMAND_ACTION = "function_command_action";
    public static String EXIT_FISH_EYE_DIALOG = "exit_fish_eye_dialog";

    public static String FUNCTION_COMMAND_RESULT = "function_command_result";

    public static String CLOUD_PWD_CONFIM_RESULT_ACTION_FLOATWINDOW = "cloud_pwd_confim_result_action_floatwindow";

    public static String FAV_DOOR_ITEM_CLICK_ACTION = "fav_door_item_click_action";
    public static String DEV_PWD_CONFIM_ACTION_FLOATWINDOW = "dev_pwd_confim_action_floatwindow";
    public static String DORMANT_LOCATION_CHANGE = "dormant_location_change";
    public static String CHECK_AND_PLAY_ACTION = "check_and_play_action";
    /**
     * These four values are upper case and match their field names exactly.
     */
    public static String PTZ_FAVORITE_POINT_SAVE_ACTION = "PTZ_FAVORITE_POINT_SAVE_ACTION";
    public static String PTZ_FAVORITE_POINT_STOP_ACTION = "PTZ_FAVORITE_POINT_STOP_ACTION";
    public static String PTZ_FAVORITE_POINT_START_ACTION = "PTZ_FAVORITE_POINT_START_ACTION";
    public static String PTZ_FAVORITE_POINT_MOVE_ACTION = "PTZ_FAVORITE_POINT_MOVE_ACTION";
    public static String PREVIEW_LOADING_ACTION = "preview_loading_action";
    /**
     * Download status and adding a download task are separate actions.
     */
    public static String PLAYBACK_DOWNLOAD_STATUS = "playback_download_status";
    public static String PLAYBACK_DOWNLOAD_ADD_TASK = "playback_download_add_task";
    /**
     * Actions the playback page answers: where a download was asked from (bundle int "source"),
     * event list refresh, seek position and its end, several windows opened, waking a sleeping
     * device and the fast-click check.
     */
    public static String DOWNLOAD_SOURCE = "download_source";
    public static String REFRESH_EVENT_LIST = "refresh_event_list";
    public static String SEEK_POSITION = "seek_position";
    public static String SEEK_POSITION_END = "seek_position_end";
    public static String MULTI_OPEN = "multi_open";
    public static String WAKE_UP_DEVICE = "wake_up_device";
    public static String DEVICE_WAKE_UP = "device_wake_up";
    public static String FAST_CLICK_CHECK = "fast_click_check";

    public static String REFRESH_TOP_CONTROL_ACTION = "refresh_top_control_action";

    public static String ADD_MORE_FUNC_VIEW_ACTION = "add_more_func_view_action";
    public static String ADD_PREVIEW_CHILD_CONTROL_ACTION = "add_preview_child_control_action";

    public static String OPEN_SELECT_SPEED_PLAY_LAND = "open_select_speed_play_land";
    public static String PB_OPEN_DEVICE_LIST_ACTION = "pb_open_device_list_action";

    /**
     * Leaves the bundle null, so getBundle on such an event returns null unless setBundle is
     * called later.
     */
    public ControlActionEvent(String action) {
        super(action);
    }

    /**
     * Keeps the given Bundle reference as is, so later changes made by the sender are visible to
     * subscribers.
     */
    public ControlActionEvent(String action,Bundle bundle) {
        super(action);
        this.bundle = bundle;
    }

    /**
     * Posts this instance with post rather than postSticky, so only subscribers registered on the
     * default bus at that moment receive it.
     */
    public void notifyEvent() {
        EventBus.getDefault().post(this);
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Replaces the reference without copying. Calling it after notifyEvent changes what
     * subscribers holding this event read from getBundle.
     */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

}
