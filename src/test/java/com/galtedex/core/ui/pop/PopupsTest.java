/*
 * Each test builds one popup on a freshly set-up FragmentActivity and shows it with
 * XPopup.Builder.asCustom. It then lets the main looper run for half a second, reads the popup's
 * TextViews by id and clicks its views. The callbacks are lambdas that write into a local array or
 * list, so the test sees which callback ran and how often. After any tap that should close the
 * popup, idle runs again before isShow or isDismiss is checked, so the popup's dismissal has had
 * time to finish.
 */
package com.galtedex.core.ui.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.BaseApp;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.photoview.PhotoView;
import com.ralrevel.common.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Popups of the common pop package, built by a caller and shown through XPopup's builder as the
// app's screens show their popups: each shows what its caller gave it and reports its taps.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PopupsTest {

    /**
     * Each test gets a new activity, so popups never share a host window.
     */
    private static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static String text(android.view.View popup, int id) {
        return ((TextView) popup.findViewById(id)).getText().toString();
    }

    /**
     * Advances the paused main looper by 500 ms. This runs the delayed tasks that fall within that
     * time, such as the popup's show and dismiss work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void checkPopupShowsItsTextsLinksTheAgreementAndClosesOnlyOnceTicked() {
        FragmentActivity host = host();
        // A one-element array lets the lambda count taps, because a plain local int cannot be
        // changed from inside a lambda.
        int[] ticks = {0};
        // Of the constructor's arguments, only the four texts and the last callback are checked.
        // The nulls and false are passed through as given.
        CheckDialogPopup popup = new CheckDialogPopup(host, "Terms", "Please read the terms.", "Later", "Agree",
                null, null, null, false, () -> ticks[0]++);
        new XPopup.Builder(host).asCustom(popup).show();
        idle();
        assertEquals("Terms", text(popup, R.id.tv_title));
        assertEquals("Please read the terms.", text(popup, R.id.tv_content));
        assertEquals("Later", text(popup, R.id.tv_cancel));
        assertEquals("Agree", text(popup, R.id.tv_sure));
        // both phrases of the agreement line are links
        Spanned agreement = (Spanned) ((TextView) popup.findViewById(R.id.tv_agreement)).getText();
        Set<String> links = new HashSet<>();
        // Collects the text each ClickableSpan covers, so the check is on which phrases are links,
        // not on their order or offsets.
        for (ClickableSpan link : agreement.getSpans(0, agreement.length(), ClickableSpan.class)) {
            links.add(agreement.subSequence(agreement.getSpanStart(link), agreement.getSpanEnd(link)).toString());
        }
        assertEquals(Set.of("隐私政策", "服务协议"), links);

        // Confirm is tapped before the box is ticked, so the popup must stay shown.
        popup.findViewById(R.id.tv_sure).performClick();
        idle();
        assertTrue(popup.isShow());
        // ticking the box only ticks it; the confirm tap that follows is what reports the agreement
        popup.findViewById(R.id.check_agreement).performClick();
        assertEquals(0, ticks[0]);
        popup.findViewById(R.id.tv_sure).performClick();
        idle();
        assertTrue(popup.isDismiss());
        assertEquals(1, ticks[0]);
    }

    @Test
    public void deviceVersionPopupShowsItsTextsAndTellsCloseFromCancel() {
        FragmentActivity host = host();
        List<String> taps = new ArrayList<>();
        DialogDeviceVersionPopup popup = new DialogDeviceVersionPopup(host, "New version", "Version 2.1 is ready.", "Later", "Upgrade",
                null, null, () -> taps.add("cancel"), () -> taps.add("close"), false, () -> taps.add("confirm"));
        new XPopup.Builder(host).asCustom(popup).show();
        idle();
        assertEquals("New version", text(popup, R.id.tv_title));
        assertEquals("Version 2.1 is ready.", text(popup, R.id.tv_content));
        assertEquals("Upgrade", text(popup, R.id.tv_sure));

        // The close icon must run only the close callback, not the cancel one, and must still
        // dismiss the popup.
        popup.findViewById(R.id.img_close).performClick();
        idle();
        assertEquals(List.of("close"), taps);
        assertTrue(popup.isDismiss());
    }

    @Test
    public void picturePreviewShowsTheGivenPicture() {
        FragmentActivity host = host();
        // A 4×3 bitmap is enough for this test. The later assertSame checks that the PhotoView
        // shows this exact object, so a copied or scaled bitmap would fail.
        Bitmap picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        PicPreviewPopup popup = new PicPreviewPopup(host, null, picture);
        new XPopup.Builder(host).asCustom(popup).show();
        idle();
        PhotoView view = popup.findViewById(R.id.pv_view);
        assertSame(picture, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    @Test
    public void permissionPopupShowsItsTextsAndReportsConfirm() {
        FragmentActivity host = host();
        List<String> taps = new ArrayList<>();
        DialogPermissionPopup popup = new DialogPermissionPopup(host, "Camera", "Allow the camera to scan codes.", "No", "Allow",
                null, null, () -> taps.add("cancel"), false, () -> taps.add("confirm"));
        new XPopup.Builder(host).asCustom(popup).show();
        idle();
        assertEquals("Camera", text(popup, R.id.tv_title));
        assertEquals("Allow the camera to scan codes.", text(popup, R.id.tv_content));
        assertEquals("No", text(popup, R.id.tv_cancel));

        // The tap on tv_sure must add "confirm" alone and close the popup.
        popup.findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals(List.of("confirm"), taps);
        assertTrue(popup.isDismiss());
    }

    @Test
    public void editWithPicturePopupShowsItsTextsAndHandsOverTheEnteredText() {
        FragmentActivity host = host();
        List<String> texts = new ArrayList<>();
        // "Garage" is the only text given besides the title and button labels. No typing happens,
        // so Save is expected to hand that text unchanged to texts::add.
        EditTextWithPicDialogPopup popup = new EditTextWithPicDialogPopup(host, "Rename", "Garage", "", "", "", 0,
                "Cancel", "Save", false, null, null, texts::add, null, null, true, false, false, false, null);
        new XPopup.Builder(host).asCustom(popup).show();
        idle();
        assertEquals("Rename", text(popup, R.id.tv_title));
        assertEquals("Save", text(popup, R.id.tv_sure));
        popup.findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals(List.of("Garage"), texts);
        assertTrue(popup.isDismiss());
    }

    @Test
    public void singlePicturePreviewShowsTheGivenPictureAndCloses() {
        FragmentActivity host = host();
        Bitmap picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // This is the same identity check as the pager preview, but on single_pv_view. In
        // addition, close_iv must dismiss the popup.
        SinglePicPreviewPopup popup = new SinglePicPreviewPopup(host, null, picture);
        new XPopup.Builder(host).asCustom(popup).show();
        idle();
        PhotoView view = popup.findViewById(R.id.single_pv_view);
        assertSame(picture, ((BitmapDrawable) view.getDrawable()).getBitmap());
        popup.findViewById(R.id.close_iv).performClick();
        idle();
        assertTrue(popup.isDismiss());
    }
}
