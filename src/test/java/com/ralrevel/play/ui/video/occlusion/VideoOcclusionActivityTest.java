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
import com.sun.net.httpserver.HttpServer;
import com.talberel.retrofitlib.api.ApiClient2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.ids.ViewIds;
import app.resources4.StringIds;
import router.RouteNavigator;

// J16 privacy masking: the occlusion page (route from the occlusion setting) shows the channel's
// masked region from the device gateway (a local test server here), a frame added on the page is
// saved together with it, and clearing the saved masks empties them on the device.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class VideoOcclusionActivityTest {

    private static HttpServer gateway;
    private static volatile String savedRegions;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        gateway.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer = "{\"success\":true}";
            if (path.endsWith("getDetectionRegion")) {
                answer = "{\"success\":true,\"data\":{\"encodeBlend\":[true,false,false,false],\"regionInfo\":"
                        + "[{\"name\":\"\",\"region\":[{\"x\":100,\"y\":200},{\"x\":4000,\"y\":3000}]}]}}";
            } else if (path.endsWith("setDetectionRegion")) {
                savedRegions = request;
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        gateway.start();
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop(0);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static VideoOcclusionActivity openPage() {
        Application app = RuntimeEnvironment.getApplication();
        ApiClient2.getInstance().configure("localhost", String.valueOf(gateway.getAddress().getPort()), null, "", false);
        RouteNavigator.init(app);
        // As OcclusionSettingVM.openOcclusionPage opens it.
        RouteNavigator.getInstance().build("/play/video/occlusion")
                .withString("video_occlusion_device_id", "IPC-MASK-1")
                .withString("video_occlusion_channel_id", "0").navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(VideoOcclusionActivity.class, started).setup().get();
    }

    @Test
    public void addedFrameIsSavedWithTheDevicesRegion() throws Exception {
        VideoOcclusionActivity page = openPage();
        ChooseAreaFrameLayout frames = page.findViewById(ViewIds.choose_area_layout);
        RecyclerView list = page.findViewById(ViewIds.rv_area_list);
        waitFor(() -> frames.getShowingViewSize() == 1);
        assertEquals(1, frames.getShowingViewSize());
        assertEquals(1, list.getAdapter().getItemCount());

        page.findViewById(ViewIds.bt_add).performClick();
        assertEquals(2, frames.getShowingViewSize());
        assertTrue(page.findViewById(ViewIds.bt_save).isEnabled());
        page.findViewById(ViewIds.bt_save).performClick();
        waitFor(() -> savedRegions != null);

        String saved = savedRegions;
        assertTrue(saved, saved.contains("\"type\":\"privacyMasking\"") && saved.contains("\"deviceId\":\"IPC-MASK-1\""));
        assertTrue(saved, saved.contains("[{\"x\":100,\"y\":200},{\"x\":4000,\"y\":3000}]"));
        assertTrue(saved, saved.contains("[{\"x\":3072,\"y\":3072},{\"x\":5120,\"y\":5120}]"));
    }

    // Clearing masks that the device holds asks first, then writes empty regions to the device.
    @Test
    public void confirmedClearSavesEmptyRegions() throws Exception {
        VideoOcclusionActivity page = openPage();
        ChooseAreaFrameLayout frames = page.findViewById(ViewIds.choose_area_layout);
        waitFor(() -> frames.getShowingViewSize() == 1);
        savedRegions = null;

        page.findViewById(ViewIds.bt_clear).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(dialog, page.getString(StringIds.mobile_common_confirm));
        waitFor(() -> savedRegions != null);

        String saved = savedRegions;
        assertTrue(saved, saved != null && !saved.contains("\"x\":100"));
        assertTrue(saved, saved.contains("[{\"x\":0,\"y\":0},{\"x\":0,\"y\":0}]"));
    }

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
