/*
 * Turns numeric result codes into localized message strings. Each method maps the code to a string
 * resource id from StringRes and resolves it through the given Context, so the text follows the
 * app's current language. getTalkErrorMessage handles a small range of codes. getErrorMessage
 * handles a wider set and falls back to a generic message for any code it does not list. Neither
 * method keeps state between calls.
 */
package app.ralbera;

import android.content.Context;

import com.mm.android.mobilecommon.utils.LogHelper;

import com.ralrevel.add_device.StringResourceIds;

public class ErrorMessages {
    /**
     * Codes 1 to 4 each pick their own message, and every other value, 5 included, falls back to
     * the generic talk failure text. Unlike getErrorMessage there is no null check, so a null
     * context throws when getString is called.
     */
    public static String getTalkErrorMessage(int code, Context context) {
        int resId;
        if (code == 1) {
            resId = StringResourceIds.preview_talk_failed;
        } else if (code == 2) {
            resId = StringResourceIds.preview_talk_not_supportd;
        } else if (code == 3) {
            resId = StringResourceIds.preview_talk_format_not_support;
        } else if (code == 4) {
            resId = StringResourceIds.talk_session_existed;
        } else if (code != 5) {
            resId = StringResourceIds.preview_talk_failed;
        } else
            resId = StringResourceIds.preview_talk_failed;
        return context.getString(resId);
    }

    public static String getErrorMessage(int code, Context context) {
        int resId;
        String tag = "errorcode";
        // A null context yields an empty string instead of throwing, so callers must treat "" as
        // no message.
        if (context == null)
            return "";
        // Several codes share one resource, for example 205 and 13031, or 8003, -2147483623,
        // -2147483136 and -2147483269, so the returned text alone cannot tell these codes apart.
        // The -1 set in the default branch marks an unlisted code for the fallback below.
        switch (code) {
            case 1008:
                resId = StringResourceIds.play_error_camera_offline;
                break;
            case 1009:
                resId = StringResourceIds.play_error_no_camera;
                break;
            case 20001:
                resId = StringResourceIds.Service_Error_DC10020339;
                break;
            case 205:
            case 13031:
                resId = StringResourceIds.device_add_lock_tag;
                break;
            case -2147483627:
                resId = StringResourceIds.common_msg_dev_not_supported;
                break;
            case -2147483624:
                resId = StringResourceIds.pb_no_record;
                break;
            case 8001:
                resId = StringResourceIds.pb_no_record;
                break;
            case 8003:
                resId = StringResourceIds.common_msg_no_permission;
                break;
            case -2147483623:
                resId = StringResourceIds.common_msg_no_permission;
                break;
            case 199:
                resId = StringResourceIds.gx_play_with_safe_mode_fail;
                break;
            case 220:
                resId = StringResourceIds.gx_play_with_compatible_mode_fail;
                break;
            case 60004:
            case 20003:
                resId = StringResourceIds.common_msg_get_cfg_failed;
                break;
            case 20004:
                resId = StringResourceIds.common_msg_save_cfg_failed;
                break;
            case 20005:
                resId = StringResourceIds.remote_no_alarm_out;
                break;
            case 3001:
            case -2147483569:
                resId = StringResourceIds.common_msg_dev_not_supported;
                break;
            case -2147483548:
                resId = StringResourceIds.Video_Password_Error;
                break;
            case -2147483547:
                resId = StringResourceIds.mobile_common_bec_common_account_error;
                break;
            case 217:
            case 201:
                resId = StringResourceIds.mobile_common_bec_common_account_error;
                break;
            case -2147483546:
            case -2147483541:
                resId = StringResourceIds.login_timeout;
                break;
            case -2147483540:
                resId = StringResourceIds.device_add_scan_connect_failed;
                break;
            case -2147483545:
                resId = StringResourceIds.login_user_logined;
                break;
            case -2147483544:
                resId = StringResourceIds.device_add_lock_tag;
                break;
            case -2147483543:
                resId = StringResourceIds.login_user_in_black_list;
                break;
            case -2147483542:
                resId = StringResourceIds.login_system_busy;
                break;
            case -2147483538:
            case 210:
                resId = StringResourceIds.login_out_of_max_con;
                break;
            case -2147483498:
                resId = StringResourceIds.common_msg_pwd_modify_pwd_error;
                break;
            case -2147483497:
                resId = StringResourceIds.passwordNotErrorText;
                break;
            case -2147483499:
                resId = StringResourceIds.common_msg_pwd_modify_not_allowed;
                break;
            case -2147483562:
                resId = StringResourceIds.common_msg_pwd_modify_exceed_times;
                break;
            case -2147483136:
                resId = StringResourceIds.common_msg_no_permission;
                break;
            case -2147483269:
                resId = StringResourceIds.common_msg_no_permission;
                break;
            case -2147483135:
                resId = StringResourceIds.common_msg_pwd_modify_low_safe;
                break;
            case -2147483531:
                resId = StringResourceIds.mobile_common_bec_common_account_error;
                break;
            default:
                resId = -1;
                break;
        }
        // Unlisted codes reuse the message of -2147483540, so the debug log under the "errorcode"
        // tag is the only place they are told apart. It records the raw code and then its low 16
        // bits; for example, 70000 logs "70000" and then "4464".
        if (resId == -1) {
            resId = StringResourceIds.device_add_scan_connect_failed;
            LogHelper.d(tag, "" + code, null);
            LogHelper.d(tag, "" + (code & 65535), null);
            return context.getString(resId);
        }
        return context.getString(resId);
    }
}
