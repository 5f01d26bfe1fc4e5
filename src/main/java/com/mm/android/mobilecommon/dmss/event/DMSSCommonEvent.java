/*
 * The app-wide event between modules (device renamed, deleted, shared, upgraded, alarm-hub states,
 * siren count-down, message clicks ...). The code is one of the constants below, each a distinct
 * string, and the bundle carries the values that go with it.
 */
package com.mm.android.mobilecommon.dmss.event;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

/**
 * Codes and payload travel separately: the code names the change, and the optional bundle holds
 * the details for receivers.
 */
public class DMSSCommonEvent extends BaseEvent {

    /**
     * Every value is its constant's name in lower case, misspellings included (MODITY, UPGRAD,
     * PICTUIRES), so the string seen in logs matches the constant name.
     */
    public static final String ADD_CRUISE_BACK_TO_REFRESH_DATA = "add_cruise_back_to_refresh_data";
    public static final String ALARM_MESSAGE_ITEM_CLICK = "alarm_message_item_click";
    /**
     * The ARC_ group of six codes (alarm, camera, door, external input, room door, tamper) report
     * separate state kinds, one code per kind.
     */
    public static final String ARC_ALARM_STATE = "arc_alarm_state";
    public static final String ARC_CAMERA_STATUS = "arc_camera_status";
    public static final String ARC_DOOR_STATE = "arc_door_state";
    public static final String ARC_EXTERNAL_INPUT = "arc_external_input";
    public static final String ARC_ROOM_DOOR_STATE = "arc_room_door_state";
    public static final String ARC_TAMPER = "arc_tamper";
    /**
     * The four BLUETOOTH_ codes are separate strings; a receiver handling one sees none of the
     * others.
     */
    public static final String BLUETOOTH_CARD_MODIFY_RESULT = "bluetooth_card_modify_result";
    public static final String BLUETOOTH_CLICK_REGISTER_CODE = "bluetooth_click_register_code";
    public static final String BLUETOOTH_OPEN_LIMIT_TIMES = "bluetooth_open_limit_times";
    public static final String BLUETOOTH_SWAG_OPEN_SUCCESS = "bluetooth_swag_open_success";
    /**
     * The CALLING_ codes split the call flow into answered, hang-up message received and talk
     * stopped.
     */
    public static final String CALLING_ANSWERED = "calling_answered";
    public static final String CALLING_HUNGUP_MSG_RECEIVED = "calling_hungup_msg_received";
    public static final String CALLING_STATE_DHHTTP_TALK_STOP = "calling_state_dhhttp_talk_stop";
    /**
     * CHANGE_STREAM_RESOLUTION and CHANGE_STREAM_RESOLUTION_MODE are distinct codes, so a listener
     * for one misses the other.
     */
    public static final String CHANGE_STREAM_RESOLUTION = "change_stream_resolution";
    public static final String CHANGE_STREAM_RESOLUTION_MODE = "change_stream_resolution_mode";
    /**
     * CHECKUPGRADERESULT_ACTION and CHECKUPGRADERESULT_ACTION2 differ only by the trailing 2 and
     * are separate codes.
     */
    public static final String CHECKUPGRADERESULT_ACTION = "checkupgraderesult_action";
    public static final String CHECKUPGRADERESULT_ACTION2 = "checkupgraderesult_action2";
    public static final String COMMON_REFRESH_FLUTTER_TOKEN = "common_refresh_flutter_token";
    public static final String CREATE_DEVICE_CARD = "create_device_card";
    public static final String DELETE_LOCAL_VIDEO_IMAGE_FILE = "delete_local_video_image_file";
    public static final String DEVICE_CHANNEL_MODITY = "device_channel_modity";
    public static final String DEVICE_CLOUD_UPGRAD = "device_cloud_upgrad";
    /**
     * DEVICE_DELETED and PUSH_DEVICE_SHARE_CANCEL_OR_DELETED are different strings, so a receiver
     * handling removal by either path must check both.
     */
    public static final String DEVICE_DELETED = "device_deleted";
    public static final String DEVICE_LEN_NAME_CHANGE = "device_len_name_change";
    public static final String DEVICE_NAME_MODITY = "device_name_modity";
    public static final String DEVICE_ONLINE_OFFLINE_ACTION = "device_online_offline_action";
    public static final String DEVICE_PREVIEW_STREAM_MODITY = "device_preview_stream_modity";
    public static final String DEVICE_PTZ_STEP_CHANGE = "device_ptz_step_change";
    public static final String DEVICE_PWD_MODIFY = "device_pwd_modify";
    public static final String DEVICE_RECONNECT_ALL = "device_reconnect_all";
    public static final String DEVICE_SLEEP_AWAKE_ACTION = "device_sleep_awake_action";
    public static final String ELECTRON_MULTIPLIER_STATUS = "electron_multiplier_status";
    public static final String EXIT_DEPOSIT_LIST_PAGE = "exit_deposit_list_page";
    public static final String FAVORITE_CLICK_MULTIPLE_CODE = "favorite_click_multiple_code";
    public static final String FILE_ALARM_MESSAGE_EXIT_PRIVACY = "file_alarm_message_exit_privacy";
    public static final String GO_MAIN_PAGE_ACTION = "go_main_page_action";
    public static final String GO_TO_LIVE_PREVIEW = "go_to_live_preview";
    public static final String GREY_CONFIG = "grey_config";
    public static final String HOME_DEVICE_SHARE = "home_device_share";
    public static final String LIST_REFRESH_ACTION = "list_refresh_action";
    public static final String MESSAGE_PLAYBACK_CHANGE_TO_PREVIEW = "message_playback_change_to_preview";
    public static final String MULTI_DEPOSIT = "multi_deposit";
    /**
     * The four OTHER_..._START codes each name a different target page.
     */
    public static final String OTHER_ALARMBOX_PAGE_START = "other_alarmbox_page_start";
    public static final String OTHER_DOORACCESS_PAGE_START = "other_dooraccess_page_start";
    public static final String OTHER_GO_DEVICE_MANAGER_START = "other_go_device_manager_start";
    public static final String OTHER_PLAY_PAGE_START = "other_play_page_start";
    public static final String PERSONAL_DETAIL_ACTION = "personal_detail_action";
    /**
     * Cloud and local message playback use separate codes, so the receiver learns the source from
     * the code alone.
     */
    public static final String PLAY_CLOUD_DEVICE_MESSAGE_PLAYBACK = "play_cloud_device_message_playback";
    public static final String PLAY_LOCAL_DEVICE_MESSAGE_PLAYBACK = "play_local_device_message_playback";
    /**
     * POPWINDOW_FROM_PHOTOGRAPH and POPWINDOW_FROM_PICTUIRES separate the two origins of the same
     * pop-up.
     */
    public static final String POPWINDOW_FROM_PHOTOGRAPH = "popwindow_from_photograph";
    public static final String POPWINDOW_FROM_PICTUIRES = "popwindow_from_pictuires";
    public static final String PREVIEW_PRIVACY_MODE_CHANGE = "preview_privacy_mode_change";
    public static final String PRIVACY_MODE_UPDATE = "privacy_mode_update";
    public static final String PUSH_DEVICE_SHARE_CANCEL_OR_DELETED = "push_device_share_cancel_or_deleted";
    public static final String SHARE_DEPOSIT_APPLY_FINISH = "share_deposit_apply_finish";
    public static final String SHARE_DEVICE_SUCCESS = "share_device_success";
    public static final String SHARE_UPDATE_DATA = "share_update_data";
    public static final String SIREN_COUNT_DOWN = "siren_count_down";
    public static final String SIREN_LIGHT_MSG_RECEIVED = "siren_light_msg_received";
    public static final String UPDATE_CHANNEL_PERMISSION = "update_channel_permission";
    public static final String UPDATE_PLATFORM_ACTION = "update_platform_action";
    public static final String UPGRADE_DEVICE_DIALOG_DISMISS = "upgrade_device_dialog_dismiss";
    /**
     * UPGRADE_SUCCESS and UPGRADE_SUCCESS_REFRESH_LIST are separate codes; posting one does not
     * deliver the other.
     */
    public static final String UPGRADE_SUCCESS = "upgrade_success";
    public static final String UPGRADE_SUCCESS_REFRESH_LIST = "upgrade_success_refresh_list";
    public static final String USER_HEAD_IMG_UPDATE = "user_head_img_update";

    /**
     * Unlike the bundle in CommonPlayEvent, this one can be replaced through setBundle, so a
     * receiver that reads it later sees the latest bundle set. It is null until one is given.
     */
    private Bundle bundle;

    public DMSSCommonEvent(String code) {
        super(code);
    }

    public DMSSCommonEvent(String code, Bundle bundle) {
        super(code);
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Stores the reference as given; passing null clears the payload.
     */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
