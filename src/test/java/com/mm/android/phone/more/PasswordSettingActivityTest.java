/*
 * Walks the app-lock flow across two activities. A click on the protection switch starts the
 * confirm page for a result; the test fills and submits that page, then hands its OK result back
 * to the settings page by hand, because Robolectric does not pass results between separately built
 * activities. The stored state is then read through a fresh model, which shows it was persisted
 * and not only displayed.
 */
package com.mm.android.phone.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.BaseApp;
import com.mm.android.base.mvp.model.PasswordSettingModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;

// App lock: with no password yet, the protection switch asks for a new password; once it is
// confirmed the switch shows protection on, the modify row appears and the lock is stored.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PasswordSettingActivityTest {

    @Test
    public void confirmingNewPasswordTurnsAppLockOn() {
        PasswordSettingActivity<?> settings = Robolectric.buildActivity(PasswordSettingActivity.class).setup().get();
        View protectSwitch = settings.findViewById(ViewIds.protect_passwd_switch);
        // With no password stored, the switch starts unselected.
        assertFalse(protectSwitch.isSelected());

        protectSwitch.performClick();
        Intent confirmIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(PasswordConfirmActivity.class.getName(), confirmIntent.getComponent().getClassName());

        PasswordConfirmActivity<?> confirm = Robolectric.buildActivity(PasswordConfirmActivity.class, confirmIntent).setup().get();
        // The confirm page's fields are reached by position in its root layout: children 0 and 1
        // are the two inputs, and the second child of child 2 is the submit control.
        ViewGroup content = (ViewGroup) ((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) content.getChildAt(0)).setText("1234");
        ((EditText) content.getChildAt(1)).setText("1234");
        ((ViewGroup) content.getChildAt(2)).getChildAt(1).performClick();
        // Matching entries make the confirm page set RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());

        // Passing the same intent lets the settings page match the result to its request.
        shadowOf(settings).receiveResult(confirmIntent, Activity.RESULT_OK, null);
        assertTrue(protectSwitch.isSelected());
        assertEquals(View.VISIBLE, settings.findViewById(ViewIds.modify_passwd_view).getVisibility());
        PasswordSettingModel stored = new PasswordSettingModel(RuntimeEnvironment.getApplication());
        // The stored length is asserted as 1 for the four-character password entered above.
        assertEquals(1, stored.getPasswordLength());
        assertTrue(stored.getPassword() != null);
    }
}
