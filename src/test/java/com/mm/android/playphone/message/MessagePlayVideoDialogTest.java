/*
 * Shows a message snapshot through the snap provider on a bare FragmentActivity, recreates that
 * activity, and checks that the restored dialog fragment still holds the sender text. The looper
 * is idled after the show and again after recreate, so both fragment transactions have committed
 * before the lookup by tag.
 */
package com.mm.android.playphone.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;
import session.AppManager2;

// An alarm message's snapshot, shown as the message list shows it, stays on screen with its
// message when the page is re-created (a rotation).
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class MessagePlayVideoDialogTest {

    @Test
    public void theSnapshotDialogKeepsItsMessageWhenThePageIsRecreated() {
        // A plain FragmentActivity is enough as the host, because the provider only needs a
        // fragment-capable activity.
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The sender name "Garden camera" is the only argument checked; the others just form a
        // complete message.
        AppManager2.getSnapProvider().showSnapImage(page.get(), "7", "EV-1", "gwMsg_AlarmLocal_PIRCam_Start",
                "Garden camera", "Garden", System.currentTimeMillis(), "02", "[]", "00");
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity; the dialog comes back only through the
        // fragment manager's saved state.
        page.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog is looked up again after recreation, because the instance shown before is
        // gone with the old activity.
        DialogFragment dialog = (DialogFragment) page.get().getSupportFragmentManager().findFragmentByTag("MessagePlayVideoDialog");
        TextView from = dialog.requireView().findViewById(ViewIds.gate_msg_from_str);
        // The restored text must equal the sender passed in, which shows the message arguments
        // survived the restore.
        assertEquals("Garden camera", from.getText().toString());
    }
}
