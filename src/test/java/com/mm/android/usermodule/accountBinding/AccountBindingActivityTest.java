/*
 * Walks phone binding end to end. The account page's phone row opens the binding page and the
 * number typed there is submitted. The slider captcha is solved by setting the bar to the gap the
 * accounts service reports, then the code that service issued for the number is typed in. Most
 * steps wait by sleeping briefly and draining the main looper, up to 100 rounds, because results
 * arrive asynchronously. The check is that the already open account page and a newly opened one
 * both show the number with the +1 prefix.
 */
package com.mm.android.usermodule.accountBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import com.BaseApp;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.google.gson.Gson;
import com.mm.android.mobilecommon.entity.AreaCodeBean;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.utils.AreaCodeManager;
import com.mm.android.mobilecommon.utils.CountryHelper;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.widget.itemview.MultiItemView;
import com.mm.android.phone.account.UserAccountInfoActivity;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.TelberenAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Collections;
import java.util.Locale;

import app.ids.ViewIds;
import app.scene.AccountSdk;
import router.RouteNavigator;

// Phone binding: the account page's unbound phone row opens the binding page; the phone typed
// there gets a code after the slider check, the code typed in binds it at the cloud (the stand-in's
// gateway, served on this machine as the app's start serves it), and the account page, then and
// when opened again, shows it.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class AccountBindingActivityTest {

    @Test
    public void phoneBoundWithTheCodeShowsOnAccountInfo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application's start (AppEntrance) sets these up; the signed-in user has an email only.
        SPUtils.init(app);
        RouteNavigator.init(app);
        String country = Locale.getDefault().getCountry();
        // The only area code is the default locale's country with dial code 1, which is where the
        // "+1 " in the asserts comes from.
        AreaCodeManager.INSTANCE.refreshAreaCodeList(Collections.singletonList(
                new AreaCodeBean(country, Locale.getDefault().getDisplayCountry(), "", "", "1")));
        CountryHelper.refreshSupportPhoneCountryList(Collections.singletonList(country));
        // The user has no phone, so the phone row is in its unbound state and leads to the binding
        // page.
        AccountSdk.getInstance().setUserInfo(new Gson().fromJson(
                "{\"email\":\"test@example.com\",\"country\":\"" + country + "\"}", UniUserInfo.class));
        TestGateway.useCloud();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Reports the active network as Wi-Fi so the pages see a connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);

        Intent infoIntent = new Intent(app, UserAccountInfoActivity.class).putExtra("from", "0");
        UserAccountInfoActivity info = Robolectric.buildActivity(UserAccountInfoActivity.class, infoIntent).setup().get();
        MultiItemView phoneRow = info.findViewById(ViewIds.miv_phone);
        // Waits until the row has a click listener, at most 100 rounds, so the click below has an
        // effect.
        for (int i = 0; i < 100 && !phoneRow.hasOnClickListeners(); i++) {
            idle();
        }
        phoneRow.performClick();
        // Robolectric only records the started intent; the binding page is built from it below.
        Intent bindIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(AccountBindingActivity.class.getName(), bindIntent.getComponent().getClassName());

        // A seven-digit number near 5550000, varied by the clock so repeated runs tend to bind
        // different numbers.
        String phone = String.valueOf(5550000 + System.nanoTime() % 9999);
        AccountBindingActivity bind = Robolectric.buildActivity(AccountBindingActivity.class, bindIntent).setup().get();
        ((EditText) bind.findViewById(ViewIds.edt_account)).setText(phone);
        // A tap within 500 ms of the last one (another test's) is dropped as a fast click.
        Thread.sleep(600);
        bind.findViewById(ViewIds.tv_submit_button).performClick();
        idle();
        DialogFragment slider = (DialogFragment) bind.getSupportFragmentManager().findFragmentByTag("SliderVerifyDialog");
        SeekBar bar = findSeekBar(slider.getDialog().getWindow().getDecorView());
        // The block goes onto the gap of the captcha puzzle, once it has loaded.
        for (int i = 0; i < 100 && !bar.isEnabled(); i++) {
            idle();
        }
        bar.setProgress(TelberenAccounts.getInstance().puzzleGap());
        // setProgress alone does not call onStopTrackingTouch, so the release that the slider
        // reacts to is sent by hand.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        for (int i = 0; i < 100 && bind.findViewById(ViewIds.vciv_code_input) == null; i++) {
            idle();
        }
        // Must be non-null, which shows the submitted number reached the accounts service and a
        // code was issued for it.
        String code = TelberenAccounts.getInstance().issuedCode(phone);
        assertNotNull(code);
        ((EditText) bind.findViewById(ViewIds.vciv_code_input)).setText(code);
        for (int i = 0; i < 100 && !bind.isFinishing(); i++) {
            idle();
        }
        assertTrue(bind.isFinishing());
        idle();
        // The page opened at the start shows the new number without being reopened.
        assertEquals("+1 " + phone, phoneRow.getRightText());

        // A fresh page built from the same intent has to load the number again, so it may only
        // show it after some idle rounds.
        UserAccountInfoActivity again = Robolectric.buildActivity(UserAccountInfoActivity.class, infoIntent).setup().get();
        MultiItemView phoneAgain = again.findViewById(ViewIds.miv_phone);
        for (int i = 0; i < 100 && !("+1 " + phone).equals(phoneAgain.getRightText()); i++) {
            idle();
        }
        assertEquals("+1 " + phone, phoneAgain.getRightText());
    }

    /**
     * Depth-first search returning the first SeekBar in the view tree, or null if there is none.
     */
    private static SeekBar findSeekBar(View view) {
        if (view instanceof SeekBar) {
            return (SeekBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SeekBar found = findSeekBar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each round sleeps 20 ms so asynchronous work can post its results, then runs everything
     * queued on the main looper; 100 rounds therefore wait at least two seconds.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
