/*
 * Two tests on FeedbackActivity under Robolectric. One checks the report button's enabled state as
 * setText changes the opinion, reading it straight after each change. The other signs in and feeds
 * a camera bitmap through onActivityResult, then fills the opinion and contact fields, presses
 * report and waits for the page to finish. It then reads the newest entry in TelberenService's
 * feedbacks list and checks its content, email and picUrls fields. idle sleeps 20 ms and then
 * drains the main looper, and each wait stops after 100 rounds.
 */
package com.mm.android.phone.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.widget.TakePhotoSimple;
import com.telberen.client.TelberenService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import org.robolectric.RuntimeEnvironment;

import app.ids.ViewIds;
import session.AppManager2;

// Feedback: the report button stays off while the opinion is empty or blank and turns on
// once the user writes something. A signed-in user's picture goes to the cloud (the in-process
// stand-in), and the feedback with its contact and picture is committed there and kept.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class FeedbackActivityTest {

    @Test
    public void writingAnOpinionEnablesReport() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View report = activity.findViewById(ViewIds.report);
        EditText opinion = activity.findViewById(ViewIds.opinionText);
        // With no text yet, reporting starts disabled.
        assertFalse(report.isEnabled());

        // Whitespace-only input must count as empty.
        opinion.setText("   ");
        assertFalse(report.isEnabled());

        opinion.setText("The live view freezes after a minute");
        assertTrue(report.isEnabled());
    }

    /**
     * Runs after each test, including the one that never signs in.
     */
    @After
    public void logout() {
        AppManager2.getAccountProvider().logout(null);
    }

    @Test
    public void feedbackWithContactAndPictureIsKept() throws Exception {
        SPUtils.init(RuntimeEnvironment.getApplication());
        Message[] signedIn = new Message[1];
        // The reply is copied with Message.obtain because the original is recycled once the
        // handler returns. The loop below waits for it but never checks what.
        AppManager2.getAccountProvider().login("test@example.com", "Test1234", 0, 0, true, false,
                new LCBusinessHandler(Looper.getMainLooper()) {
                    @Override
                    public void handleBusiness(Message msg) {
                        signedIn[0] = Message.obtain(msg);
                    }
                });
        for (int i = 0; i < 100 && signedIn[0] == null; i++) {
            idle();
        }
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The picture area must be shown once the user is signed in.
        assertTrue(activity.findViewById(ViewIds.pic_area).isShown());
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        RecyclerView pictures = activity.findViewById(ViewIds.rv_list);
        // The count before the result is kept, so the wait ends when the list grows, whatever it
        // held at first.
        int shown = pictures.getAdapter().getItemCount();
        shadowOf(activity).callOnActivityResult(TakePhotoSimple.REQUEST_CAMERA, Activity.RESULT_OK, photo);
        for (int i = 0; i < 100 && pictures.getAdapter().getItemCount() == shown; i++) {
            idle();
        }
        ((EditText) activity.findViewById(ViewIds.opinionText)).setText("Playback stops at midnight");
        ((EditText) activity.findViewById(ViewIds.mp_ed)).setText("me@example.com");
        // Taking the size first lets the test require exactly one new entry even if the service
        // instance already holds earlier ones.
        int before = TelberenService.getInstance().feedbacks().size();
        activity.findViewById(ViewIds.report).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            idle();
        }
        assertTrue(activity.isFinishing());
        JsonArray feedbacks = TelberenService.getInstance().feedbacks();
        assertEquals(before + 1, feedbacks.size());
        // The newest entry is the last element.
        JsonObject kept = feedbacks.get(feedbacks.size() - 1).getAsJsonObject();
        assertEquals("Playback stops at midnight", kept.get("content").getAsString());
        assertEquals("me@example.com", kept.get("email").getAsString());
        // Only the path segment is checked, since the rest of the picture address comes from the
        // upload.
        assertTrue(kept.get("picUrls").getAsString().contains("/images/"));
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
