/*
 * Robolectric tests of the privacy-mask page. Each test writes one masked region for channel 0 of
 * its own device id through SmbCommonApi, then opens the page by the same router route and extras
 * the settings screen uses. It drives the add, save and clear buttons and polls
 * SmbCommonApi.getOcclusionRegion until the page's write shows up. The page loads and saves off
 * the main thread, so every check waits through waitFor, which pumps the main looper while it
 * waits.
 */
package com.ralrevel.play.ui.video.occlusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.ralrevel.play.ui.video.occlusion.view.ChooseAreaFrameLayout;
import com.galtedex.protocol.projson.SmbCommonApi;
import com.google.gson.Gson;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.talberel.autonet.smbcommonandroid.bean.GetOcclusionRegionParam;
import com.talberel.autonet.smbcommonandroid.bean.SetOcclusionRegionParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.ids.ViewIds;
import app.resources4.StringIds;
import router.RouteNavigator;

// Privacy masking: the occlusion page (route from the occlusion setting) shows the channel's
// masked region as the cloud (its stand-in) keeps it for the device, a frame added on the page is
// saved together with it, and clearing the saved masks empties them on the device.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class VideoOcclusionActivityTest {

    /**
     * Reads back what is stored for channel 0 of the device and turns the reply's data into Gson
     * JSON. The polls and asserts then search this text, so renaming or reordering fields in the
     * reply's data class changes what they match.
     */
    private static String regions(String deviceId) {
        GetOcclusionRegionParam ask = new GetOcclusionRegionParam();
        ask.type = "privacyMasking";
        ask.deviceId = deviceId;
        ask.channelId = "0";
        return new Gson().toJson(SmbCommonApi.INSTANCE.getOcclusionRegion(ask).data);
    }

    /**
     * The condition is checked before each round, so the method returns at once if it already
     * holds. Otherwise it runs at most 100 rounds of a 50 ms sleep plus a main-looper idle, about
     * 5 s in all. On timeout it returns without failing, and the assert that follows reports the
     * failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static VideoOcclusionActivity openPage(String deviceId) {
        Application app = RuntimeEnvironment.getApplication();
        TestGateway.useCloud();
        // the channel masks one region
        SmbCommonApi.INSTANCE.setOcclusionRegion(new Gson().fromJson("{\"type\":\"privacyMasking\",\"deviceId\":\"" + deviceId
                + "\",\"channelId\":\"0\",\"encodeBlend\":[true,false,false,false],\"regionInfo\":"
                + "[{\"name\":\"\",\"region\":[{\"x\":100,\"y\":200},{\"x\":4000,\"y\":3000}]}]}", SetOcclusionRegionParam.class));
        // The router is initialised with the application before build(...).navigation(), which
        // needs it.
        RouteNavigator.init(app);
        // As OcclusionSettingVM.openOcclusionPage opens it.
        RouteNavigator.getInstance().build("/play/video/occlusion")
                .withString("video_occlusion_device_id", deviceId)
                .withString("video_occlusion_channel_id", "0").navigation();
        // Under Robolectric, navigation only records the started intent. The page is built from
        // that intent, so it gets the device and channel extras, and setup() takes it through
        // create, start and resume.
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(VideoOcclusionActivity.class, started).setup().get();
    }

    @Test
    public void addedFrameIsSavedWithTheDevicesRegion() throws Exception {
        VideoOcclusionActivity page = openPage("IPC-MASK-1");
        ChooseAreaFrameLayout frames = page.findViewById(ViewIds.choose_area_layout);
        RecyclerView list = page.findViewById(ViewIds.rv_area_list);
        // The stored region arrives asynchronously and becomes one frame and one list row.
        waitFor(() -> frames.getShowingViewSize() == 1);
        assertEquals(1, frames.getShowingViewSize());
        assertEquals(1, list.getAdapter().getItemCount());

        // Add creates the second frame synchronously, so the count is checked with no wait.
        page.findViewById(ViewIds.bt_add).performClick();
        assertEquals(2, frames.getShowingViewSize());
        assertTrue(page.findViewById(ViewIds.bt_save).isEnabled());
        page.findViewById(ViewIds.bt_save).performClick();
        // 5120 appears only in the added frame's corners, so the poll ends once the save has
        // reached the store.
        waitFor(() -> regions("IPC-MASK-1").contains("5120"));

        String saved = regions("IPC-MASK-1");
        // The stored region comes back unchanged beside the added frame, in the stored
        // coordinates.
        assertTrue(saved, saved.contains("[{\"x\":100,\"y\":200},{\"x\":4000,\"y\":3000}]"));
        assertTrue(saved, saved.contains("[{\"x\":3072,\"y\":3072},{\"x\":5120,\"y\":5120}]"));
    }

    // Clearing masks that the device holds asks first, then writes empty regions to the device.
    @Test
    public void confirmedClearSavesEmptyRegions() throws Exception {
        VideoOcclusionActivity page = openPage("IPC-MASK-2");
        ChooseAreaFrameLayout frames = page.findViewById(ViewIds.choose_area_layout);
        waitFor(() -> frames.getShowingViewSize() == 1);

        // Clear opens a confirmation dialog, and the write happens only after its confirm label is
        // clicked.
        page.findViewById(ViewIds.bt_clear).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(dialog, page.getString(StringIds.mobile_common_confirm));
        // The poll ends when the stored region's x of 100 is gone.
        waitFor(() -> !regions("IPC-MASK-2").contains("\"x\":100"));

        String saved = regions("IPC-MASK-2");
        assertTrue(saved, !saved.contains("\"x\":100"));
        // Cleared regions are saved as rectangles with both corners at 0,0, not as an empty list.
        assertTrue(saved, saved.contains("[{\"x\":0,\"y\":0},{\"x\":0,\"y\":0}]"));
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text equals the given label,
     * not only the first one. contentEquals compares the text as a CharSequence, so styled text
     * also matches.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
