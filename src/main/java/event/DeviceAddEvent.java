/*
 * Event of the add-device flow, posted on the default EventBus: the code says what happened
 * (a screen went back, the config way switched, the flow closed or restarts ...) and the bundle
 * carries what the poster hands over, such as the area picked or the device saved.
 */
package event;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

public class DeviceAddEvent extends BaseEvent {

    public static final String ABOUT_DS_BACK = "device_add_about_ds_back";
    public static final String ADD_MODE_CHANGED = "device_add_add_mode_changed";
    public static final String CLOSE_ACTIVITY = "device_add_close_activity";
    public static final String CLOSE_ADD_FLOW = "device_add_close_add_flow";
    public static final String CONFIG_EXIT = "device_add_config_exit";
    public static final String DETECTOR_NET_BACK = "device_add_detector_net_back";
    public static final String DETECTOR_PAIRING_BACK = "device_add_detector_pairing_back";
    public static final String DETECTOR_PAIR_FAILED_BACK = "device_add_detector_pair_failed_back";
    public static final String DETECTOR_PAIR_SUCCESS_BACK = "device_add_detector_pair_success_back";
    public static final String DETECTOR_RESTART = "device_add_detector_restart";
    public static final String DETECTOR_SELECT_AREA_BACK = "device_add_detector_select_area_back";
    public static final String DETECTOR_UNPAIR_BACK = "device_add_detector_unpair_back";
    public static final String DEVICE_DETAIL_BACK = "device_add_device_detail_back";
    public static final String DISMISS_POP_ACTION = "device_add_dismiss_pop_action";
    public static final String EVENT_ABOUT_DS_BACK = "device_add_event_about_ds_back";
    public static final String EVENT_ADD_DEVICE = "device_add_event_add_device";
    public static final String EVENT_AREA_ROOM_SELECTED = "device_add_event_area_room_selected";
    public static final String EVENT_BLUETOOTH_RETRY = "device_add_event_bluetooth_retry";
    public static final String EVENT_BLUETOOTH_TRY_AGAIN_BACK = "device_add_event_bluetooth_try_again_back";
    public static final String EVENT_CODE_CLOSE = "device_add_event_code_close";
    public static final String EVENT_DELETE_AREA = "device_add_event_delete_area";
    public static final String EVENT_DETAIL_BACK = "device_add_event_detail_back";
    public static final String EVENT_DEVICE_ENTITY_SAVED = "device_add_event_device_entity_saved";
    public static final String EVENT_EXIT_CONNECT = "device_add_event_exit_connect";
    public static final String EVENT_REFRESH = "device_add_event_refresh";
    public static final String EVENT_REFRESH_DETAIL = "device_add_event_refresh_detail";
    public static final String EVENT_RESET = "device_add_event_reset";
    public static final String EVENT_RESTART_ADD = "device_add_event_restart_add";
    public static final String EVENT_SC_TRY_AGAIN_BACK = "device_add_event_sc_try_again_back";
    public static final String EVENT_SELECTED_AREA_RESULT = "device_add_event_selected_area_result";
    public static final String EXIT_ADD_ACTION = "device_add_exit_add_action";
    public static final String GO_BACK = "device_add_go_back";
    public static final String NET_CONFIG_GUIDE_BACK = "device_add_net_config_guide_back";
    public static final String RESTART = "device_add_restart";
    public static final String RESTART_DEVICE_ADD = "device_add_restart_device_add";
    public static final String RETRY_CONFIG_ACTION = "device_add_retry_config_action";
    public static final String RETURN_TO_START = "device_add_return_to_start";
    public static final String SMART_CONFIG_STEP2_BACK = "device_add_smart_config_step2_back";
    public static final String SOFTAP_CONFIRM_NET_ERROR_BACK = "device_add_softap_confirm_net_error_back";
    public static final String SOFTAP_TRY_AGAIN = "device_add_softap_try_again";
    public static final String SWITCH_BLUETOOTH = "device_add_switch_bluetooth";
    public static final String SWITCH_SIM_CARD = "device_add_switch_sim_card";
    public static final String SWITCH_SMART_CONFIG = "device_add_switch_smart_config";
    public static final String SWITCH_SOFTAP = "device_add_switch_softap";
    public static final String SWITCH_SOFT_AP = "device_add_switch_soft_ap";
    public static final String SWITCH_TO_NET_ADD = "device_add_switch_to_net_add";
    public static final String SWITCH_TO_NORMAL_ADD = "device_add_switch_to_normal_add";
    public static final String SWITCH_WIRED = "device_add_switch_wired";
    public static final String SWITCH_WIRELESS = "device_add_switch_wireless";
    public static final String TYPE_PWD_SAVED = "device_add_type_pwd_saved";
    public static final String TYPE_TRY_AGAIN = "device_add_type_try_again";

    private Bundle bundle = new Bundle();

    public DeviceAddEvent(String code) {
        super(code);
    }

    public DeviceAddEvent(String code, Bundle bundle) {
        super(code);
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
