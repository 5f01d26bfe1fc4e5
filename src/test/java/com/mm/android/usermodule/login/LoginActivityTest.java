package com.mm.android.usermodule.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.BaseApp;
import com.mm.android.devicemodule.devicemanager_phone.widget.DeviceShareInputLayout;
import com.mm.android.mobilecommon.entity.AreaCodeBean;
import com.mm.android.mobilecommon.utils.AreaCodeManager;
import com.mm.android.mobilecommon.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

import app.ids.ViewIds;
import router.RouteNavigator;

// J2 log in: the login route opens the login page; an account and password typed in enable the
// login button, and pressing it sends the login to the account server. The stand-in server is not
// reachable, so the login fails and the page shows the server's error as a toast and stays open.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class LoginActivityTest {

    @Test
    public void loginWithUnreachableServerShowsTheError() {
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
        DeviceShareInputLayout account = activity.findViewById(ViewIds.et_account);
        DeviceShareInputLayout password = activity.findViewById(ViewIds.et_password);
        account.setText("user@example.com");
        password.setText("Secret123");
        assertTrue(activity.findViewById(ViewIds.btn_login).isClickable());

        activity.findViewById(ViewIds.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("cloud account service not reachable", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(ViewIds.btn_login).isEnabled());
        assertTrue(!activity.isFinishing());
    }
}
