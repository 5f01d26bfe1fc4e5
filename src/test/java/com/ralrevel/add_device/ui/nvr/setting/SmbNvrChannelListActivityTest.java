package com.ralrevel.add_device.ui.nvr.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.ralrevel.add_device.AddDeviceViewIds;
import com.ralrevel.add_device.StringResourceIds;
import com.ralrevel.add_device.ui.nvr.SmbNvrChannelGuideActivity;
import com.sun.net.httpserver.HttpServer;
import com.talberel.retrofitlib.api.RetrofitClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import router.RouteNavigator;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// J9 NVR channels: the channel management page opens the way its start2 helper opens it, loads the
// NVR's channel list from the cloud (served here by a local test server) and shows the bound
// camera, one empty row per free slot and the bound/max counter; with a free slot, add starts the
// channel-adding flow at its guide page.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class SmbNvrChannelListActivityTest {

    private static final String CHANNEL_LIST = "{\"success\":true,\"code\":\"200\",\"data\":{\"deviceChannelList\":[{\"device\":"
            + "{\"address\":\"cam.local\",\"channelSn\":\"CAM-SN-1\",\"connectMode\":\"0\",\"port\":\"37777\",\"userName\":\"admin\","
            + "\"channels\":[{\"channel\":\"0\",\"uniqueChannel\":\"0\",\"name\":\"Front Door\",\"type\":\"Remote\",\"connectionState\":\"Connected\"}]}}]}}";

    // One server for the class: the app's cloud client keeps the first address it is given.
    private static HttpServer cloud;
    private static volatile String requestedPath;
    // Holds the answer until the page is up, so the page's list collector is already listening.
    private static volatile CountDownLatch pageShown;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        cloud.createContext("/", exchange -> {
            requestedPath = exchange.getRequestURI().getPath();
            try {
                pageShown.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            byte[] body = CHANNEL_LIST.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        cloud.start();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop(0);
    }

    @Before
    public void pointAppAtCloud() {
        requestedPath = null;
        pageShown = new CountDownLatch(1);
        RetrofitClient.getInstance4().configure("localhost", String.valueOf(cloud.getAddress().getPort()), null, "", false, false);
    }

    private SmbNvrChannelListActivity openChannelList(Application app) throws Exception {
        RouteNavigator.init(app);
        SmbNvrChannelListActivity.Companion.start2(app, "NVR-SN-1", 1, "admin", "admin", "[]", 4, true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        SmbNvrChannelListActivity activity = Robolectric.buildActivity(SmbNvrChannelListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pageShown.countDown();

        RecyclerView list = activity.findViewById(AddDeviceViewIds.rv_devices);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void channelListShowsBoundCameraAndFreeSlots() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SmbNvrChannelListActivity activity = openChannelList(app);
        RecyclerView list = activity.findViewById(AddDeviceViewIds.rv_devices);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("/gateway/dcloud-deviceoperate/wifiNvr/v1/getWifiNvrChannelList", requestedPath);
        // One camera on slot 1 and three empty slots of the NVR's four.
        assertEquals(4, list.getAdapter().getItemCount());
        TextView firstName = list.getChildAt(0).findViewById(AddDeviceViewIds.tv_device_type);
        assertEquals("Front Door", firstName.getText().toString());
        TextView counter = activity.findViewById(AddDeviceViewIds.tv_tips);
        assertEquals(app.getString(StringResourceIds.Device_Add_WIFINVR_BindChannelCount, "1/4"), counter.getText().toString());
    }

    @Test
    public void addWithFreeSlotsOpensChannelGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SmbNvrChannelListActivity activity = openChannelList(app);

        activity.findViewById(AddDeviceViewIds.tv_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SmbNvrChannelGuideActivity.class.getName(), next.getComponent().getClassName());
    }
}
