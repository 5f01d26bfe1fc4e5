/*
 * In-process broadcasts of account events. sendLoginOutAction tells the open main screen (and
 * the settings screen) that the session must end: they show the token-invalid tip (none for code
 * -1) and go to the login page; the register variant opens registration instead.
 * sendRemovePublicRecordAction tells the record lists that cached cloud recordings of a day were
 * removed, so they reload.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mm.android.mobilecommon.eventbus.event.RemoveCloudRecordCacheEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

public class SendBroadcastActionUtil {

    private static final String ACTION_LOGOUT = "logout_by_auth_error";

    private SendBroadcastActionUtil() {
    }

    public static void sendLoginOutAction(Context context, int errorCode) {
        sendLoginOut(context, errorCode, false);
    }

    public static void sendLoginOutAndGoRegisterAction(Context context, int errorCode) {
        sendLoginOut(context, errorCode, true);
    }

    private static void sendLoginOut(Context context, int errorCode, boolean goRegister) {
        if (context == null) {
            return;
        }
        LogUtil.i("SendBroadcastActionUtil", "login out, errorCode = " + errorCode);
        Intent intent = new Intent(ACTION_LOGOUT);
        intent.putExtra("ERROR_CODE_INT", errorCode);
        intent.putExtra("action_login_style", "normal");
        intent.putExtra("action_must_register_dcloud", false);
        intent.putExtra("action_go_register", goRegister);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendRemovePublicRecordAction(Calendar calendar) {
        LogUtil.d("SendBroadcastActionUtil", "cloud records removed, day = " + (calendar == null ? null : calendar.getTime()));
        EventBus.getDefault().post(new RemoveCloudRecordCacheEvent());
    }
}
