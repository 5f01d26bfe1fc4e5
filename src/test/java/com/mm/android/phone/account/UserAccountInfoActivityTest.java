package com.mm.android.phone.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.BaseApp;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.usermodule.account.UpdatePasswordActivity;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.api.dclouduser.account.GetTokenAndLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.ids.ViewIds;
import router.RouteNavigator;

// J3 account security: the account page's security entry opens the security page, its
// modify-password row opens the password page, and the new password sent there is the one the
// cloud then signs the account in with.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class UserAccountInfoActivityTest {

    @Test
    public void changedPasswordIsKeptByTheCloud() throws Exception {
        // The application's start (AppEntrance) sets these up before any page opens.
        SPUtils.init(BaseApp.Companion.getAppContext());
        RouteNavigator.init(BaseApp.Companion.getAppContext());
        String old = "Test1234";
        assertNotNull(signIn(old).data.token);

        Intent intent = new Intent(BaseApp.Companion.getAppContext(), UserAccountInfoActivity.class).putExtra("from", "0");
        Activity info = Robolectric.buildActivity(UserAccountInfoActivity.class, intent).setup().get();
        info.findViewById(ViewIds.miv_account_security).performClick();
        Intent securityIntent = shadowOf(info).getNextStartedActivity();
        Activity security = Robolectric.buildActivity(WrapperAccountSecurityActivity.class, securityIntent).setup().get();
        security.findViewById(ViewIds.layout_modify_password).performClick();
        Intent passwordIntent = shadowOf(security).getNextStartedActivity();
        assertEquals(UpdatePasswordActivity.class.getName(), passwordIntent.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(UpdatePasswordActivity.class, passwordIntent).setup().get();
        List<EditText> fields = new ArrayList<>();
        View submit = collect(page.findViewById(android.R.id.content), fields);
        fields.get(0).setText(old);
        fields.get(1).setText("Changed5678");
        fields.get(2).setText("Changed5678");
        submit.performClick();
        for (int i = 0; i < 50 && !page.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertNotNull(signIn("Changed5678").data.token);
    }

    private static GetTokenAndLogin.Response signIn(String password) throws Exception {
        GetTokenAndLogin login = new GetTokenAndLogin();
        login.data.account = "test@example.com";
        login.data.password = StringUtils.getAccountPasswd(password);
        return ApiClient2.getInstance().request(login, 1000);
    }

    /** Gathers the page's text fields in order and returns its button. */
    private static View collect(View view, List<EditText> fields) {
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof android.widget.Button) {
            return view;
        } else if (view instanceof ViewGroup) {
            View button = null;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = collect(((ViewGroup) view).getChildAt(i), fields);
                if (found != null) button = found;
            }
            return button;
        }
        return null;
    }
}
