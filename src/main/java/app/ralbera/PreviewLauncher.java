/*
 * Opens the login page for the screens that end or lose a session, and releases what the signed-in
 * session held on logout. launch passes the tip shown on arrival (logoutMsg), where the user came
 * from, the login layout style, whether a DCloud registration is required, and whether to go on to
 * registration; goToLogin is the same without registration.
 */
package app.ralbera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mm.android.phone.main.DeviceCache;
import com.ralrevel.extensions.RouteBuilder;

import router.Postcard;
import session.AppManager2;

public class PreviewLauncher {

    public static void launch(Context context, String tip, int from, String loginStyle, boolean mustRegisterDCloud, boolean goRegister) {
        Postcard postcard = RouteBuilder.build("/UserModule/activity/LoginActivity")
                .withString("logoutMsg", tip)
                .withInt("from", from)
                .withString("LoginStyle", loginStyle)
                .withBoolean("must_register_dcloud", mustRegisterDCloud)
                .withBoolean("is_go_register", goRegister);
        // Started from a service or the application context the page needs a task of its own.
        if (!(context instanceof Activity)) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        postcard.prepare().navigation(context);
    }

    public static void goToLogin(Context context, String tip, int from, String loginStyle, boolean mustRegisterDCloud) {
        launch(context, tip, from, loginStyle, mustRegisterDCloud, false);
    }

    /**
     * Forgets the saved account and the devices held for the main screen; callers post
     * LogoutSuccessEvent afterwards.
     */
    public static void release(Context context) {
        AppManager2.getAccountProvider().saveAccount("", "");
        DeviceCache.clearDevices();
    }
}
