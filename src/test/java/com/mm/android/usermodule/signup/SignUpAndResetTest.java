/*
 * Each test opens pages through the router from the application context, builds every started page
 * itself from the intent Robolectric records, and then waits on the main looper while answers
 * arrive. Sign-up and reset both go through enterCode, which solves the slider and types the code
 * that TelberenAccounts issued. The outcome is checked by signing in directly through ApiClient2
 * with the same password encoding the pages use. TelberenAccounts is a single instance shared by
 * all tests, so each test makes a new account from System.nanoTime() to avoid colliding with
 * accounts made earlier in the process.
 */
package com.mm.android.usermodule.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.util.Pair;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.BaseApp;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.mm.android.devicemodule.devicemanager_phone.widget.DeviceShareInputLayout;
import com.mm.android.mobilecommon.entity.AreaCodeBean;
import com.mm.android.mobilecommon.utils.AreaCodeManager;
import com.mm.android.mobilecommon.utils.InterfaceCacheManager;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.usermodule.login.LoginActivity;
import com.mm.android.usermodule.verify.AccountVerificationActivity;
import com.mm.android.usermodule.verify.VerificationCodeActivity;
import com.mm.android.usermodule.widget.captcha.BlockPuzzleDialog;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.TelberenAccounts;
import com.telberen.client.api.common.validcode.GetValidCode;
import com.telberen.client.api.dclouduser.account.GetTokenAndLogin;
import com.telberen.client.api.user.account.RegisterV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import router.RouteNavigator;

// Sign up and reset password against the cloud stand-in (its gateway, served on this machine as
// the app's start serves it): sign-up from the login page passes the slider captcha (a slide off the gap is
// refused) and sends a code, the code registers the account and
// the account can then sign in; forgot-password with a new password and the code sent sets the
// password the account then signs in with.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class SignUpAndResetTest {

    @Before
    public void startApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The application's start (AppEntrance) sets these up before the account pages open.
        SPUtils.init(app);
        RouteNavigator.init(app);
        // The one country in the list is built from the default locale, so the pages find the
        // device's own country in it; the same bean feeds both AreaCodeManager and
        // InterfaceCacheManager, the latter paired with an empty list.
        AreaCodeBean country = new AreaCodeBean(Locale.getDefault().getCountry(), Locale.getDefault().getDisplayCountry(), "", "", "1");
        AreaCodeManager.INSTANCE.refreshAreaCodeList(Collections.singletonList(country));
        InterfaceCacheManager.INSTANCE.setLocalCountries(new Pair<>(Collections.singletonList(country), Collections.<String>emptyList()));
        // Runs in @Before, so it is in effect before any test opens a page or sends a request.
        TestGateway.useCloud();
        // The active network is given a Wi-Fi transport, so anything that reads its capabilities
        // sees Wi-Fi rather than no transport at all.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    @Test
    public void signedUpAccountCanSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String account = "new" + System.nanoTime() + "@example.com";
        // Navigating from the application context only records the intent on the application's
        // shadow; the next line pops it and builds LoginActivity from it.
        RouteNavigator.getInstance().build("/UserModule/activity/LoginActivity").withInt("from", 0).navigation(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The register button's start is recorded on the login page's shadow, not the
        // application's.
        login.findViewById(ViewIds.btn_register).performClick();
        Intent signUpIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUpIntent.getComponent().getClassName());

        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, signUpIntent).setup().get();
        ((DeviceShareInputLayout) signUp.findViewById(ViewIds.account_input)).setText(account);
        ((DeviceShareInputLayout) signUp.findViewById(ViewIds.password_input)).setText("Secret7788");
        ((android.widget.CheckBox) signUp.findViewById(ViewIds.privacy_check_box)).setChecked(true);
        // The code page is not started at once, so waitForStart idles for up to 100 rounds until a
        // start is recorded.
        signUp.findViewById(ViewIds.sign_up_card).performClick();
        Intent codeIntent = waitForStart(signUp);
        assertEquals(VerificationCodeActivity.class.getName(), codeIntent.getComponent().getClassName());

        VerificationCodeActivity verify = enterCode(codeIntent, account);
        // enterCode returns once the code page has finished or its polling has run out; finishing
        // is what shows the right code was taken.
        assertTrue(verify.isFinishing());
        assertEquals(app.getString(StringResourceIds.user_register_register_success), ShadowToast.getTextOfLatestToast());
        // Signing in directly confirms the account was really registered with the password typed
        // on the page.
        assertNotNull(signIn(account, "Secret7788").data.token);
    }

    // A code other than the one sent is refused with the cloud's reason, and the page stays open.
    @Test
    public void wrongCodeShowsTheCloudsReason() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String account = "wrong" + System.nanoTime() + "@example.com";
        RouteNavigator.getInstance().build("/UserModule/activity/LoginActivity").withInt("from", 0).navigation(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        login.findViewById(ViewIds.btn_register).performClick();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((DeviceShareInputLayout) signUp.findViewById(ViewIds.account_input)).setText(account);
        ((DeviceShareInputLayout) signUp.findViewById(ViewIds.password_input)).setText("Secret7788");
        ((android.widget.CheckBox) signUp.findViewById(ViewIds.privacy_check_box)).setChecked(true);
        signUp.findViewById(ViewIds.sign_up_card).performClick();

        // Passing false types a code one digit off the one sent.
        VerificationCodeActivity verify = enterCode(waitForStart(signUp), account, false);
        // Up to 500 rounds of about 20 ms each, some ten seconds, for the cloud's reason to show
        // as the latest toast.
        for (int i = 0; i < 500 && !"wrong verification code".equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle();
        }
        assertFalse(verify.isFinishing());
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetPasswordIsTheOneTheAccountSignsInWith() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String account = "reset" + System.nanoTime() + "@example.com";
        // The account is registered through the cloud's own requests, so it already exists when
        // forgot-password asks for a code.
        register(account, "Before1234");

        RouteNavigator.getInstance().build("/UserModule/activity/LoginActivity").withInt("from", 0).navigation(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((DeviceShareInputLayout) login.findViewById(ViewIds.et_account)).setText(account);
        login.findViewById(ViewIds.btn_account_forget).performClick();
        Intent resetIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(AccountVerificationActivity.class.getName(), resetIntent.getComponent().getClassName());

        AccountVerificationActivity reset = Robolectric.buildActivity(AccountVerificationActivity.class, resetIntent).setup().get();
        ((DeviceShareInputLayout) reset.findViewById(ViewIds.password_input)).setText("After5678x");
        reset.findViewById(ViewIds.sign_up_card).performClick();
        Intent codeIntent = waitForStart(reset);
        assertEquals(VerificationCodeActivity.class.getName(), codeIntent.getComponent().getClassName());

        VerificationCodeActivity verify = enterCode(codeIntent, account);
        assertTrue(verify.isFinishing());
        // Robolectric does not chain the two pages, so the code page's result intent is handed to
        // the reset page here, matched to the request by codeIntent.
        shadowOf(reset).receiveResult(codeIntent, Activity.RESULT_OK, shadowOf(verify).getResultIntent());
        for (int i = 0; i < 100 && !reset.isFinishing(); i++) {
            idle();
        }
        assertTrue(reset.isFinishing());
        assertEquals(app.getString(StringResourceIds.user_forget_pwd_forget_pwd_success), ShadowToast.getTextOfLatestToast());
        // Signing in with the new password proves that the reset took effect.
        assertNotNull(signIn(account, "After5678x").data.token);
    }

    /**
     * Slides the captcha's block away from the gap (refused: no code is sent, a new puzzle loads),
     * then onto the gap of the new puzzle, which sends the code; types the code the account was sent.
     */
    private VerificationCodeActivity enterCode(Intent codeIntent, String account) throws Exception {
        // The two-argument form always types the right code.
        return enterCode(codeIntent, account, true);
    }

    /** As above; unless right, the code typed is one digit off the one sent. */
    private VerificationCodeActivity enterCode(Intent codeIntent, String account, boolean right) throws Exception {
        VerificationCodeActivity verify = Robolectric.buildActivity(VerificationCodeActivity.class, codeIntent).setup().get();
        // One idle lets the page add the slider dialog fragment before it is looked up by its tag.
        idle();
        DialogFragment slider = (DialogFragment) verify.getSupportFragmentManager().findFragmentByTag("SliderVerifyDialog");
        BlockPuzzleDialog puzzle = (BlockPuzzleDialog) slider.getDialog();
        SeekBar bar = findSeekBar(puzzle.getWindow().getDecorView());
        // With null as the earlier record, any loaded puzzle counts, so this waits for the first
        // one.
        Object first = waitForPuzzle(puzzle, null);
        int gap = TelberenAccounts.getInstance().puzzleGap();
        // The block is put 40 past the gap, or 40 before it when that would pass the bar's
        // maximum; with a gap of 250 and a maximum of 280, 290 is too far, so it goes to 210.
        slide(bar, gap + 40 <= bar.getMax() ? gap + 40 : gap - 40);
        // A refused slide is seen as a new puzzle record replacing the first one.
        waitForPuzzle(puzzle, first);
        // No code must have been issued after the refused slide, and the slider must still be
        // shown.
        assertEquals(null, TelberenAccounts.getInstance().issuedCode(account));
        assertTrue(slider.isAdded());
        // The gap is read again because the new puzzle has its own gap.
        slide(bar, TelberenAccounts.getInstance().puzzleGap());
        for (int i = 0; i < 100 && TelberenAccounts.getInstance().issuedCode(account) == null; i++) {
            idle();
        }
        String sent = TelberenAccounts.getInstance().issuedCode(account);
        ((android.widget.EditText) verify.findViewById(ViewIds.code_input_view)).setText(right ? sent : (sent.charAt(0) == '1' ? "2" : "1") + sent.substring(1));
        // With a wrong code the page never finishes, so this runs all 100 rounds, about two
        // seconds.
        for (int i = 0; i < 100 && !verify.isFinishing(); i++) {
            idle();
        }
        return verify;
    }

    /** Waits until the dialog holds a puzzle other than before; answers it. */
    private static Object waitForPuzzle(BlockPuzzleDialog puzzle, Object before) throws Exception {
        // Records are compared with ==, so only a new object counts as a new puzzle, even if its
        // contents match the old one.
        for (int i = 0; i < 100 && (puzzle.getCaptchaRecord() == null || puzzle.getCaptchaRecord() == before); i++) {
            idle();
        }
        assertTrue(puzzle.getCaptchaRecord() != null && puzzle.getCaptchaRecord() != before);
        return puzzle.getCaptchaRecord();
    }

    private static void slide(SeekBar bar, int x) {
        bar.setProgress(x);
        // setProgress does not call onStopTrackingTouch, so the listener is called directly, as
        // when the user lifts the finger; the dialog checks the slide at that point.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /**
     * Depth-first search that returns the first SeekBar in child order, or null if the tree has
     * none.
     */
    private static SeekBar findSeekBar(android.view.View view) {
        if (view instanceof SeekBar) {
            return (SeekBar) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                SeekBar found = findSeekBar(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each round idles and then pops the next start; returns null if no start is recorded within
     * 100 rounds.
     */
    private static Intent waitForStart(FragmentActivity activity) throws Exception {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    private static void idle() throws InterruptedException {
        // The sleep gives background requests time to post their answers, which the idle then runs
        // on the main thread.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An account signed up earlier, through the cloud's own requests. */
    private static void register(String account, String password) throws Exception {
        // The code is requested first because RegisterV2 needs the code the cloud issued, read
        // back through issuedCode.
        GetValidCode code = new GetValidCode();
        code.data.account = account;
        code.data.type = "email";
        code.data.usage = "Register";
        ApiClient2.getInstance().request(code, 1000);
        RegisterV2 register = new RegisterV2();
        register.data.account = account;
        register.data.type = "email";
        // The password is encoded with getAccountPasswd, the same as in signIn, so later sign-ins
        // match it.
        register.data.password = StringUtils.getAccountPasswd(password);
        register.data.validCode = TelberenAccounts.getInstance().issuedCode(account);
        ApiClient2.getInstance().request(register, 1000);
    }

    private static GetTokenAndLogin.Response signIn(String account, String password) throws Exception {
        GetTokenAndLogin login = new GetTokenAndLogin();
        login.data.account = account;
        login.data.password = StringUtils.getAccountPasswd(password);
        // A refused sign-in comes back from request as a BusinessException rather than a response,
        // so the test fails on it.
        return ApiClient2.getInstance().request(login, 1000);
    }
}
