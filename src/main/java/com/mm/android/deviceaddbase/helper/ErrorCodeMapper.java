/*
 * Turns a numeric error code into a user-facing message from StringRes2, with several codes
 * sharing the same text. Codes that are not listed fall back to the generic
 * device_add_scan_connect_failed text, so any non-null context yields a message.
 */
package com.mm.android.deviceaddbase.helper;

import android.content.Context;

import com.mm.android.mobilecommon.utils.LogHelper;

import com.ralrevel.add_device.StringResourceIds;

/**
 * Stateless; the single static method needs no instance.
 */
public class ErrorCodeMapper {
    //错误码映射文案接口
    public static String getErrorMessage(int errorCode, Context context) {
        // A null context returns an empty string, since no resource can be resolved without one.
        if (context == null) return "";
        int strId;
        // Labels that share a branch fall through together; for example 101, 201, 217 and
        // -2147483547 all select the account error text.
        switch (errorCode) {
            case -2147483627:
            case -2147483569:
            case 3001:
                strId = StringResourceIds.common_msg_dev_not_supported;
                break;
            case -2147483269://没有操作权限
            case -2147483623:
                strId = StringResourceIds.common_msg_no_permission;
                break;
            case 210:
            case -2147483538://超出登录最大连接数
                strId = StringResourceIds.login_out_of_max_con;
                break;
            case -2147483624:
                strId = StringResourceIds.pb_no_record;
                break;
            case -2147483548://密码错误
                strId = StringResourceIds.Video_Password_Error;
                break;
            case 101:
            case 201:
            case 217://用户名或者密码错误
            case -2147483547:
                strId = StringResourceIds.mobile_common_bec_common_account_error;
                break;
            case -2147483546:
            case -2147483541://请求超时
                strId = StringResourceIds.login_timeout;
                break;
            case -2147483545://设备登录用户已经存在
                strId = StringResourceIds.login_user_logined;
                break;
            case -2147483544://设备登录用户被锁定
                strId = StringResourceIds.login_user_locked;
                break;
            case -2147483543://设备登录用户在黑名单中
                strId = StringResourceIds.login_user_in_black_list;
                break;
            case -2147483542://设备资源不足，系统忙
                strId = StringResourceIds.login_system_busy;
                break;
            case -2147483540:
                strId = StringResourceIds.device_add_scan_connect_failed;
                break;
            case -2147483562://密码错误次数达到上限
                strId = StringResourceIds.common_msg_pwd_modify_exceed_times;
                break;
            // Shares the account error text with the 101 group but is listed as a separate case.
            case -2147483531:
                strId = StringResourceIds.mobile_common_bec_common_account_error;
                break;
            case -2147483498://原密码不正确
                strId = StringResourceIds.common_msg_pwd_modify_pwd_error;
                break;
            case -2147483499:
                strId = StringResourceIds.common_msg_pwd_modify_not_allowed;
                break;
            // Maps to the same no-permission text as the -2147483269 group.
            case -2147483136:
                strId = StringResourceIds.common_msg_no_permission;
                break;
            case -2147483135:
                strId = StringResourceIds.common_msg_pwd_modify_low_safe;
                break;
            case -2147483497:
                strId = StringResourceIds.passwordNotErrorText;
                break;
            case 8001:
                strId = StringResourceIds.pb_no_record;
                break;
            case 20003:
                strId = StringResourceIds.common_msg_get_cfg_failed;
                break;
            case 20004:
                strId = StringResourceIds.common_msg_save_cfg_failed;
                break;
            case 20001:
                strId = StringResourceIds.Service_Error_DC10020339;
                break;
            case 20005:
                strId = StringResourceIds.remote_no_alarm_out;
                break;
            default:
                // Unmapped codes are logged twice, once as the full value and once as its low 16
                // bits, before the fallback; e.g. 12345 logs 12345 twice and yields the
                // connect-failed text.
                LogHelper.d("errorcode", errorCode + "", null);
                LogHelper.d("errorcode", (errorCode & 0xffff) + "", null);
                strId = -1;
                break;
        }
        // -1 is set only in the default branch, so this test separates unmapped codes from mapped
        // ones.
        if (strId == -1) {
            return context.getString(StringResourceIds.device_add_scan_connect_failed);
        } else {
            return context.getString(strId);
        }
    }
}
