package com.mm.android.usermodule.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.text.TextUtils;

import com.BaseApp;
import com.mm.android.devicemodule.devicemanager_phone.widget.DeviceShareInputLayout;
import com.mm.android.mobilecommon.entity.AreaCodeBean;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.usermodule.R;
import com.mm.android.usermodule.verify.VerificationCodeActivity;
import com.mm.android.mobilecommon.utils.AreaCodeManager;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.TelberenAccounts;
import com.telberen.client.api.common.validcode.GetValidCode;
import com.telberen.client.api.dclouduser.account.GetTokenAndLogin;
import com.telberen.client.api.user.account.RegisterV2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Locale;

import account.AccountManager;
import app.ids.ViewIds;
import router.RouteNavigator;
import session.AppManager2;

// Log in: the login route opens the login page; the account and password typed in go to the
// cloud (the in-process stand-in). A wrong password keeps the page open with the password cleared;
// an account signed up with the cloud logs in, the version check finds no update and the page
// closes back to the main page with the session kept.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class LoginActivityTest {

    // The session is kept by a process-wide store: later tests start logged out.
    @After
    public void logout() {
        AppManager2.getAccountProvider().logout(null);
    }

    @Test
    public void wrongPasswordKeepsThePageOpen() throws Exception {
        LoginActivity activity = openLogin("nobody" + System.nanoTime() + "@example.com", "Secret123");
        DeviceShareInputLayout password = activity.findViewById(ViewIds.et_password);
        for (int i = 0; i < 100 && !TextUtils.isEmpty(password.getText()); i++) {
            idle();
        }
        assertTrue(TextUtils.isEmpty(password.getText()));
        assertTrue(activity.findViewById(ViewIds.btn_login).isEnabled());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signedUpAccountLogsInAndStaysLoggedIn() throws Exception {
        String account = "login" + System.nanoTime() + "@example.com";
        register(account, "Secret7788");
        LoginActivity activity = openLogin(account, "Secret7788");
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(10087, shadowOf(activity).getResultCode());
        assertTrue(AppManager2.getAccountProvider().isLogin());
        assertEquals(account, AppManager2.getAccountProvider().getLoginAccount());
        assertFalse(AppManager2.getAccountProvider().getToken().isEmpty());
        // the session service hands out the session's token, not the password
        AccountManager session = (AccountManager) RouteNavigator.getInstance().build("/user/service").navigation();
        assertEquals(AppManager2.getAccountProvider().getToken(), session.getToken());
    }

    // After a wrong password (the page clears it), the right one typed on the same page and a tap
    // on the login button (a touch, which a disabled or unclickable button would not take) log in.
    @Test
    public void rightPasswordAfterAWrongOneLogsIn() throws Exception {
        LoginActivity activity = openLogin("test@example.com", "Wrong7788");
        DeviceShareInputLayout password = activity.findViewById(ViewIds.et_password);
        for (int i = 0; i < 100 && !TextUtils.isEmpty(password.getText()); i++) {
            idle();
        }
        password.setText("Test1234");
        // A tap within 600 ms of the last one is dropped as a fast click.
        Thread.sleep(700);
        View button = activity.findViewById(ViewIds.btn_login);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals("test@example.com", AppManager2.getAccountProvider().getLoginAccount());
    }

    // An account the cloud holds abnormal (error 20044) is asked to verify itself: the page shows
    // the bind-terminal prompt, and its verify button opens the verification code page for it; the
    // code sent to the account signs it in there, and back on the login page the login completes.
    @Test
    public void abnormalAccountIsSentToVerification() throws Exception {
        String account = "verify" + System.nanoTime() + "@example.com";
        register(account, "Secret7788");
        TelberenAccounts.getInstance().markAbnormal(account);
        LoginActivity activity = openLogin(account, "Secret7788");
        String verify = activity.getString(R.string.user_account_bind_terminal_verify);
        View button = null;
        for (int i = 0; i < 100 && button == null; i++) {
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            button = dialog == null || !dialog.isShowing() ? null : withText(dialog.getWindow().getDecorView(), verify);
        }
        assertTrue(button != null);
        assertFalse(AppManager2.getAccountProvider().isLogin());
        button.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.mm.android.usermodule.verify.VerificationCodeActivity", started.intent.getComponent().getClassName());
        assertEquals(33, started.requestCode);
        assertEquals(9, started.intent.getIntExtra("USER_VERIFICATION_TYPE", 0));
        assertEquals(account, ((UniAccountUniversalInfo) started.intent.getSerializableExtra("USER_VERIFICATION_PARAMETER")).getAccount());

        VerificationCodeActivity codePage = Robolectric.buildActivity(VerificationCodeActivity.class, started.intent).setup().get();
        sendCode(account, "LoginAccount");
        ((EditText) codePage.findViewById(ViewIds.code_input_view)).setText(TelberenAccounts.getInstance().issuedCode(account));
        for (int i = 0; i < 100 && !codePage.isFinishing(); i++) {
            idle();
        }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(codePage).getResultIntent());
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            idle();
        }
        assertEquals(10087, shadowOf(activity).getResultCode());
        assertTrue(AppManager2.getAccountProvider().isLogin());
        assertEquals(account, AppManager2.getAccountProvider().getLoginAccount());
    }

    // The keyboard's action pressed twice on the password: the second press meets the first login
    // still loading and sends nothing, so the cloud counts one failed sign-in for the page.
    @Test
    public void secondKeyboardLoginWhileLoadingSendsOneRequest() throws Exception {
        String account = "nobody" + System.nanoTime() + "@example.com";
        int before = failedSignIns(account);
        LoginActivity activity = fillLogin(account, "Secret123");
        DeviceShareInputLayout password = activity.findViewById(ViewIds.et_password);
        EditText field = null;
        for (int i = 0; i < password.getChildCount(); i++) {
            if (password.getChildAt(i) instanceof EditText) {
                field = (EditText) password.getChildAt(i);
            }
        }
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        for (int i = 0; i < 100 && !TextUtils.isEmpty(password.getText()); i++) {
            idle();
        }
        // Time for a second answer, if a second request went out.
        for (int i = 0; i < 10; i++) {
            idle();
        }
        assertEquals(before + 2, failedSignIns(account));
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the login page the way the app does and presses login with account and password. */
    private static LoginActivity openLogin(String account, String password) {
        LoginActivity activity = fillLogin(account, password);
        activity.findViewById(ViewIds.btn_login).performClick();
        return activity;
    }

    /** Opens the login page the way the app does and types account and password in. */
    private static LoginActivity fillLogin(String account, String password) {
        Application app = RuntimeEnvironment.getApplication();
        // The application's start (AppEntrance) sets these up, the country list included, before
        // the login page opens.
        SPUtils.init(app);
        RouteNavigator.init(app);
        String country = Locale.getDefault().getCountry();
        AreaCodeManager.INSTANCE.refreshAreaCodeList(Collections.singletonList(
                new AreaCodeBean(country, Locale.getDefault().getDisplayCountry(), "", "", "1")));
        RouteNavigator.getInstance().build("/UserModule/activity/LoginActivity").withInt("from", 0).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        ((DeviceShareInputLayout) activity.findViewById(ViewIds.et_account)).setText(account);
        ((DeviceShareInputLayout) activity.findViewById(ViewIds.et_password)).setText(password);
        assertTrue(activity.findViewById(ViewIds.btn_login).isClickable());
        return activity;
    }

    /**
     * How many failed sign-ins the cloud has counted, read from one more wrong sign-in of account
     * (which it counts too).
     */
    private static int failedSignIns(String account) throws Exception {
        GetTokenAndLogin signIn = new GetTokenAndLogin();
        signIn.data.account = account;
        signIn.data.password = StringUtils.getAccountPasswd("Wrong0000");
        try {
            ApiClient2.getInstance().request(signIn, 1000);
        } catch (BusinessException e) {
            return Integer.parseInt(e.errorDescription);
        }
        throw new AssertionError(account + " signed in with a wrong password");
    }

    /** An account signed up with the cloud through its own requests. */
    private static void register(String account, String password) throws Exception {
        sendCode(account, "Register");
        RegisterV2 register = new RegisterV2();
        register.data.account = account;
        register.data.type = "email";
        register.data.password = StringUtils.getAccountPasswd(password);
        register.data.validCode = TelberenAccounts.getInstance().issuedCode(account);
        ApiClient2.getInstance().request(register, 1000);
    }

    /** The cloud sends the account a code (what its mail would carry: issuedCode). */
    private static void sendCode(String account, String usage) throws Exception {
        GetValidCode code = new GetValidCode();
        code.data.account = account;
        code.data.type = "email";
        code.data.usage = usage;
        ApiClient2.getInstance().request(code, 1000);
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
