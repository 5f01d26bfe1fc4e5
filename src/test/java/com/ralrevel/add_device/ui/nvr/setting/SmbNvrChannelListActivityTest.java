package com.ralrevel.add_device.ui.nvr.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.ralrevel.add_device.AddDeviceStarter;
import com.ralrevel.add_device.AddDeviceViewIds;
import com.ralrevel.add_device.StringResourceIds;
import com.ralrevel.add_device.data.db.DeviceRecord;
import com.ralrevel.add_device.data.db.DeviceRecordRepository;
import com.ralrevel.add_device.flow.AddChannelFlowProvider;
import com.ralrevel.add_device.flow.AddDeviceFlowProvider;
import com.ralrevel.add_device.ui.SmbManuallyAddActivity;
import com.ralrevel.add_device.ui.guide.SmbAddDeviceGuideActivity;
import com.ralrevel.add_device.ui.guide.SmbInputWifiPwdActivity;
import com.ralrevel.add_device.ui.link.SmbLinkActivity;
import com.ralrevel.add_device.ui.pwd.SmbValidateDevicePasswordActivity;
import com.ralrevel.add_device.ui.result.SmbLinkResultActivity;
import com.ralrevel.add_device.ui.soundwave.SoundWavePrepareActivity;
import com.ralrevel.add_device.ui.soundwave.SoundWaveSmartActivity;
import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.elvetor.bluetoothhelper.a_2;
import com.elvetor.bluetoothhelper.b_2;
import com.company.NetSDK.INetSDK;
import com.ralrevel.add_device.sdk.nearby.lan.NetDeviceModel;
import com.lechange.common.configwifi.LCSmartConfig;
import com.ralrevel.add_device.ui.view.CommonInput;
import com.ralrevel.add_device.ui.view.CommonPasswordInput;
import com.ralrevel.add_device.ui.nvr.SmbNvrChannelGuideActivity;
import com.ralrevel.add_device.ui.nvr.SmbAddChannelActivity;
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo;
import com.ralrevel.add_device.ui.view.IpAbnormalDialog;
import org.robolectric.android.controller.ActivityController;
import com.sun.net.httpserver.HttpServer;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.TelberenGateway;
import com.telberen.client.TelberenService;
import com.google.gson.JsonParser;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.ralrevel.add_device.data.model.ChannelGroup;
import androidx.lifecycle.ViewModelProvider;
import com.talberel.retrofitlib.api.RetrofitClient;
import com.telberen.client.api.dclouduser.info.GetDeviceInfo;
import com.ralrevel.home.manager.DeviceManager;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.activitys.ShareHomeActivity;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import app.scene.AccountSdk;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWifiInfo;

import app.ids.ViewIds;

import router.RouteNavigator;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

// NVR channels: the channel management page opens the way its start2 helper opens it, loads the
// NVR's channel list from the cloud (the cameras the NVR reported to the cloud stand-in, whose
// gateway answers the channel requests the local test server passes on) and shows the bound
// camera, one empty row per free slot and the bound/max counter; deleting a camera (the page's
// delete, as its dialog confirms it) removes it in the cloud and the reloaded page counts one less;
// with a free slot, add starts the channel-adding flow at its guide page.
// Add device: a serial number typed on the manual add page is looked up in the cloud; an online
// device is bound to the store while the link page shows (and joins the add records and the app's
// devices), and the result page renames it (in the cloud, the home list and the phone's store) and
// opens it. The add flow's requests go on to the cloud stand-in,
// which knows each device from what it reported and keeps the bound ones in the account's list. An
// offline sound-wave camera goes through the guide, the Wi-Fi page and the sound-wave pages (the
// pairing finds it on the LAN) to the link page, which waits for it to come online, binds it and
// opens the result page. A camera of the LAN way (series B, offline) goes through the
// password page (as the link page opens it) and the link page, where the LAN configuration finds it
// by its serial and logs in to it with that password, then waits for it online and binds it.
// Its guide ends on the page offering other ways, whose Next goes on with the LAN way (password page).
// One not yet found on the LAN goes from the guide to the link page, whose LAN step finds it and
// asks for its password through the link page (opened after the guide asked for it).
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class SmbNvrChannelListActivityTest {

    private static final String CHANNEL_LIST = "{\"deviceChannelList\":[{\"device\":"
            + "{\"address\":\"cam.local\",\"channelSn\":\"CAM-SN-1\",\"connectMode\":\"0\",\"port\":\"37777\",\"userName\":\"admin\","
            + "\"channels\":[{\"channel\":\"0\",\"uniqueChannel\":\"0\",\"name\":\"Front Door\",\"type\":\"Remote\",\"connectionState\":\"Connected\"}]}}]}";

    // One server for the class, which hands each request to the cloud stand-in's gateway once its
    // page is up: the app's cloud client keeps the first address it is given.
    private static HttpServer cloud;
    private static volatile String requestedPath;
    // Holds the answer until the page is up, so the page's list collector is already listening.
    private static volatile CountDownLatch pageShown;
    // Holds the bind answer until the link page is up, so its listener gets the result.
    private static volatile CountDownLatch linkShown;
    // Request bodies of the add-device calls, by path.
    private static final Map<String, String> bodies = new ConcurrentHashMap<>();
    // What each device tells the cloud before it is added, by serial: an online camera; a Wi-Fi NVR
    // (series E that can search the WLAN for cameras); cameras not yet on the network that join
    // Wi-Fi by sound wave or are given it over Bluetooth; a camera of the LAN way (series B) not yet online.
    private static final Map<String, String> REPORTS = Map.of(
            "AB12345678", "{\"catalog\":\"IPC\",\"status\":\"online\"}",
            "NV12345678", "{\"catalog\":\"E\",\"ability\":\"WLanSearch\",\"status\":\"online\",\"maxChannelNum\":4}",
            "SW12345678", "{\"catalog\":\"IPC\",\"wifiConfigMode\":\"SoundWave\",\"status\":\"offline\"}",
            "LN12345678", "{\"catalog\":\"B\",\"status\":\"offline\"}",
            "BT12345678", "{\"catalog\":\"IPC\",\"wifiConfigMode\":\"Bluetooth\",\"status\":\"offline\"}");
    // The add flow's cloud paths, which are answered at once (the others wait for their page).
    private static final Pattern ADD_FLOW = Pattern.compile("/(unBindDeviceInfo|deviceOnline|getDeviceFlow|getDeviceList|bindDevice|modifyDeviceName)$");
    private static volatile boolean cameraOnline;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        cloud.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            bodies.put(path, request);
            try {
                if (path.endsWith("/unbindDevice/v1/deviceOnline")) {
                    // The device's side: it tells the cloud whether it is on the network yet.
                    TelberenService.getInstance().deviceReports(JsonParser.parseString(request).getAsJsonObject().get("deviceId").getAsString(),
                            JsonParser.parseString("{\"status\":\"" + (cameraOnline ? "online" : "offline") + "\"}").getAsJsonObject());
                } else if (path.endsWith("/bindDevice")) {
                    linkShown.await(10, TimeUnit.SECONDS);
                } else if (!ADD_FLOW.matcher(path).find()) {
                    requestedPath = path;
                    pageShown.await(10, TimeUnit.SECONDS);
                }
            } catch (InterruptedException ignored) {
            }
            byte[] body = TelberenGateway.answer(path, request).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // Requests held for a page must not hold up the others.
        cloud.setExecutor(Executors.newCachedThreadPool());
        cloud.start();
        for (String nvr : new String[] {"NVR-SN-1", "NVR-SN-2"}) {
            TelberenService.getInstance().deviceReports(nvr, JsonParser.parseString(CHANNEL_LIST).getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop(0);
    }

    @Before
    public void pointAppAtCloud() {
        requestedPath = null;
        pageShown = new CountDownLatch(1);
        linkShown = new CountDownLatch(1);
        bodies.clear();
        RetrofitClient.getInstance4().configure("localhost", String.valueOf(cloud.getAddress().getPort()), null, "", false, false);
        ApiClient2.getInstance().configure("localhost", String.valueOf(cloud.getAddress().getPort()), null, "", false);
    }

    /**
     * Each test leaves the add flow as the user does (the close of the link result page): the
     * flow's state machine, one for the app, stops its running steps (the online wait, the LAN
     * configuration waiting for a link page), so none goes on into the next test's flow; the
     * looper then runs what their ending posts.
     */
    @After
    public void leaveAddFlow() throws Exception {
        AddDeviceFlowProvider.INSTANCE.asDeviceStateFlow().onCancel();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The serial numbers of the add records, as the records page loads them. */
    private static List<String> recordedSerials() throws Exception {
        List<?> records = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> DeviceRecordRepository.INSTANCE.loadAllRecords(continuation));
        return records.stream().map(record -> ((DeviceRecord) record).getSerialNumber()).collect(Collectors.toList());
    }

    /** The name the cloud stand-in keeps for each device bound to the account (its device list, as the SDK reads it). */
    private static Map<String, String> boundDevices() throws Exception {
        GetDeviceInfo.Response cloud = ApiClient2.getInstance().request(new GetDeviceInfo(), 1000);
        return cloud.data.result.stream().collect(Collectors.toMap(kept -> kept.deviceId, kept -> String.valueOf(kept.name)));
    }

    private SmbNvrChannelListActivity openChannelList(Application app) throws Exception {
        return openChannelList(app, "NVR-SN-1");
    }

    private SmbNvrChannelListActivity openChannelList(Application app, String sn) throws Exception {
        return openChannelList(app, sn, true);
    }

    private SmbNvrChannelListActivity openChannelList(Application app, String sn, boolean wifiNvr) throws Exception {
        RouteNavigator.init(app);
        SmbNvrChannelListActivity.Companion.start2(app, sn, 1, "admin", "admin", "[]", 4, wifiNvr);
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
    public void deletedCameraIsRemovedInTheCloud() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AddDeviceStarter.INSTANCE.init(app); // as the add-device provider's init does at the start
        SmbNvrChannelListActivity activity = openChannelList(app, "NVR-SN-2");
        RecyclerView list = activity.findViewById(AddDeviceViewIds.rv_devices);
        TextView counter = activity.findViewById(AddDeviceViewIds.tv_tips);
        assertEquals(app.getString(StringResourceIds.Device_Add_WIFINVR_BindChannelCount, "1/4"), counter.getText().toString());

        ChannelGroup camera = ((BaseQuickAdapter<ChannelGroup, ?>) list.getAdapter()).getItems().get(0);
        new ViewModelProvider(activity).get(SmbNvrChannelListViewModel.class).deleteChannel("NVR-SN-2", camera, true);
        String none = app.getString(StringResourceIds.Device_Add_WIFINVR_BindChannelCount, "0/4");
        waitFor(() -> none.contentEquals(counter.getText()));
        assertEquals(none, counter.getText().toString());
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

    private static int lanPort;

    /**
     * A wired NVR's channel search (its channel list's add, then the guide's open) while the NVR
     * (192.168.1.10) and a camera in another subnet that shares only the first octets (192.168.7.20)
     * are on the LAN behind the same gateway and mask; the search runs until the camera is listed.
     * leaveSearch stops the page and takes both off the LAN.
     */
    private ActivityController<SmbAddChannelActivity> searchBesideWiredNvr() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AddDeviceStarter.INSTANCE.init(app); // as the add-device provider's init does at the start
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A port of their own each time: devices an earlier search left stay off the LAN.
        int port = 40000 + lanPort++;
        for (String[] device : new String[][] {{"192.168.1.10", "NVR-SN-1"}, {"192.168.7.20", "CAM-SN-9"}}) {
            INetSDK.LoginEx2(device[0], port, "admin", "admin", 0, null, null, 3000);
            INetSDK.StartSearchDevices(info -> {
                if (info.nPort == port && device[0].equals(new String(info.szIP, StandardCharsets.UTF_8).trim())) {
                    System.arraycopy(device[1].getBytes(StandardCharsets.UTF_8), 0, info.szSerialNo, 0, device[1].length());
                    System.arraycopy("192.168.1.1".getBytes(StandardCharsets.UTF_8), 0, info.szGateway, 0, 11);
                    System.arraycopy("255.255.255.0".getBytes(StandardCharsets.UTF_8), 0, info.szSubmask, 0, 13);
                }
            });
        }
        SmbNvrChannelListActivity channels = openChannelList(app, "NVR-SN-1", false);
        channels.findViewById(AddDeviceViewIds.tv_go).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(channels).getNextStartedActivity()) != null);
        SmbNvrChannelGuideActivity guide = Robolectric.buildActivity(SmbNvrChannelGuideActivity.class, next[0]).setup().get();
        guide.findViewById(AddDeviceViewIds.btn_open).performClick();
        waitFor(() -> (next[0] = shadowOf(guide).getNextStartedActivity()) != null);
        ActivityController<SmbAddChannelActivity> search = Robolectric.buildActivity(SmbAddChannelActivity.class, next[0]).setup();
        waitFor(() -> cameraRow(search.get()) != null);
        return search;
    }

    /** The search page's row of the camera CAM-SN-9, laid out, or null while it is not listed. */
    private static View cameraRow(SmbAddChannelActivity search) {
        RecyclerView list = search.findViewById(AddDeviceViewIds.rv_devices);
        if (list == null || list.getAdapter() == null) {
            return null;
        }
        List<NvrChannelSearchInfo> rows = ((BaseQuickAdapter<NvrChannelSearchInfo, ?>) list.getAdapter()).getItems();
        int position = rows.stream().map(NvrChannelSearchInfo::getSn).collect(Collectors.toList()).indexOf("CAM-SN-9");
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return position < 0 || list.findViewHolderForAdapterPosition(position) == null ? null : list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void leaveSearch(ActivityController<SmbAddChannelActivity> search) {
        if (search != null) {
            search.pause().stop().destroy();
        }
        INetSDK.StartSearchDevices(info -> {
            String ip = new String(info.szIP, StandardCharsets.UTF_8).trim();
            if (ip.startsWith("192.168.")) {
                Arrays.fill(info.szIP, (byte) 0);
            }
        });
    }

    @Test
    public void cameraInAnotherSubnetIsShownAsIpAbnormal() throws Exception {
        ActivityController<SmbAddChannelActivity> search = null;
        try {
            search = searchBesideWiredNvr();
            TextView status = cameraRow(search.get()).findViewById(AddDeviceViewIds.tv_status);
            assertEquals(search.get().getString(StringResourceIds.device_status_ip_abnormal), status.getText().toString());
        } finally {
            leaveSearch(search);
        }
    }

    @Test
    public void ipAbnormalDialogSurvivesRecreation() throws Exception {
        ActivityController<SmbAddChannelActivity> search = null;
        try {
            search = searchBesideWiredNvr();
            cameraRow(search.get()).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(search.get().getSupportFragmentManager().findFragmentByTag("IpAbnormalDialog") instanceof IpAbnormalDialog);

            search.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(search.get().getSupportFragmentManager().findFragmentByTag("IpAbnormalDialog") instanceof IpAbnormalDialog);
        } finally {
            leaveSearch(search);
        }
    }

    /** Up to 30 s: on a loaded machine the flow's steps (LAN search, Bluetooth, polls) take several seconds. */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The add flow as the app runs it for an online device: the serial typed on the manual add
     * page, the cloud lookup, the link page while the device is bound, then the result page.
     */
    private static SmbLinkResultActivity bindAndOpenResultPage(String sn) throws Exception {
        return openResultPage(enterSerial(sn));
    }

    /** Types the serial on the manual add page (as the scan page's manual entry opens it) and
     * returns the page the flow opens next. */
    private static Intent enterSerial(String sn) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        RouteNavigator.init(app);
        // As the add-device provider's init and the "+" entry do before the scan page opens.
        AddDeviceStarter.INSTANCE.init(app);
        AddDeviceFlowProvider.INSTANCE.startAdd("store-1", null, false);
        // The device has told the cloud what it is (the cloud's look-up of the serial answers it).
        TelberenService.getInstance().deviceReports(sn, JsonParser.parseString(REPORTS.get(sn)).getAsJsonObject());
        // The intent SmbManuallyAddActivity.launch gives the scan page's manual entry.
        SmbManuallyAddActivity manual = Robolectric.buildActivity(SmbManuallyAddActivity.class,
                new Intent(app, SmbManuallyAddActivity.class)).setup().get();
        ((EditText) manual.findViewById(AddDeviceViewIds.et_sn)).setText(sn);
        manual.findViewById(AddDeviceViewIds.tv_go).performClick();

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(manual).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    /** The link page the flow opened binds the device and opens the result page. */
    private static SmbLinkResultActivity openResultPage(Intent linkIntent) throws Exception {
        assertEquals(SmbLinkActivity.class.getName(), linkIntent.getComponent().getClassName());
        return openResultPage(Robolectric.buildActivity(SmbLinkActivity.class, linkIntent).setup().get());
    }

    private static SmbLinkResultActivity openResultPage(SmbLinkActivity link) throws Exception {
        linkShown.countDown();

        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult started;
            while ((started = shadowOf(link).getNextStartedActivityForResult()) != null) {
                if (SmbLinkResultActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
                    opened[0] = started;
                }
            }
            return opened[0] != null;
        });
        assertNotNull("result page not opened", opened[0]);
        assertTrue(bodies.get("/gateway/dcloud-device/device/bindDevice").contains("\"storeId\":\"store-1\""));

        SmbLinkResultActivity result = Robolectric.buildActivity(SmbLinkResultActivity.class, opened[0].intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void onlineDeviceIsBoundAndRenamedOnResultPage() throws Exception {
        SmbLinkResultActivity result = bindAndOpenResultPage("AB12345678");
        // The bound device joins the add records (listed on the records page once its switch is on).
        waitFor(() -> {
            try {
                return recordedSerials().contains("AB12345678")
                        && DeviceManager.INSTANCE.findDevice("AB12345678") != null;
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(String.valueOf(recordedSerials()), recordedSerials().contains("AB12345678"));
        // ... and the app's devices, which the home list shows.
        assertNotNull(DeviceManager.INSTANCE.findDevice("AB12345678"));
        EditText name = ((CommonInput) result.findViewById(AddDeviceViewIds.et_device_name)).getInputEditText();
        assertEquals("IPC-AB12", name.getText().toString());
        // A blank name is refused on the page and never reaches the cloud.
        name.setText("  ");
        result.findViewById(AddDeviceViewIds.tv_start_experiencing1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bodies.containsKey("/gateway/dcloud-device/action/modifyDeviceName"));

        Thread.sleep(700); // the button takes one tap per 600 ms
        name.setText("Shop Door");
        // The account signed in under the new account system (the home's login route sets 101; an
        // account of the old one is sent to its upgrade page instead of the device's).
        AccountSdk.getInstance().setLoginMode(101);
        Intent[] devicePage = new Intent[1];
        try {
            result.findViewById(AddDeviceViewIds.tv_start_experiencing1).performClick();

            // "Start experiencing" saves the name and opens the new device's page.
            waitFor(() -> {
                Intent started;
                while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    if (ShareHomeActivity.class.getName().equals(started.getComponent().getClassName())) {
                        devicePage[0] = started;
                    }
                }
                return devicePage[0] != null;
            });
        } finally {
            AccountSdk.getInstance().setLoginMode(100);
        }
        assertNotNull("device page not opened", devicePage[0]);
        assertEquals("AB12345678", devicePage[0].getStringExtra("device_id"));
        assertEquals("Shop Door", boundDevices().get("AB12345678"));
        assertEquals("Shop Door", AddDeviceFlowProvider.INSTANCE.getDeviceModel().getDeviceName());
        // The home list and the phone's store, which a reload of home reads, show the name given.
        assertEquals("Shop Door", DeviceManager.INSTANCE.findDevice("AB12345678").getDeviceName());
        assertEquals("Shop Door", DeviceDao.getCurrentUserInstance().getDeviceBySN("AB12345678").getDeviceName());
    }

    @Test
    public void boundWifiNvrAddsChannelsFromResultPage() throws Exception {
        SmbLinkResultActivity result = bindAndOpenResultPage("NV12345678");
        result.findViewById(AddDeviceViewIds.tv_add_channel).performClick();

        // The name is saved, the NVR is read back from the cloud and the channel flow opens its guide.
        Intent[] guide = new Intent[1];
        waitFor(() -> {
            Intent started;
            while ((started = shadowOf(result).getNextStartedActivity()) != null) {
                if (SmbNvrChannelGuideActivity.class.getName().equals(started.getComponent().getClassName())) {
                    guide[0] = started;
                }
            }
            return guide[0] != null;
        });
        assertNotNull("channel guide not opened", guide[0]);
        assertEquals("E-NV12", boundDevices().get("NV12345678"));
        assertEquals("NV12345678", AddChannelFlowProvider.INSTANCE.getLinkConfig().getSn());
    }

    @Test
    public void lanCameraIsConfiguredWithThePasswordFromThePasswordPage() throws Exception {
        cameraOnline = false;
        assertEquals(SmbAddDeviceGuideActivity.class.getName(), enterSerial("LN12345678").getComponent().getClassName());
        assertEquals(2, AddDeviceFlowProvider.INSTANCE.getAddStep());
        // The camera is on the shop's LAN, where a search finds it by its serial (its password is admin).
        INetSDK.LoginEx2("127.0.0.1", 37777, "admin", "admin", 0, null, null, 3000);
        INetSDK.StartSearchDevices(info -> System.arraycopy("LN12345678".getBytes(StandardCharsets.UTF_8), 0, info.szSerialNo, 0, 10));
        cameraOnline = true;

        // The password page, as the link page opens it when the device asks for its password.
        SmbValidateDevicePasswordActivity pwdPage = Robolectric.buildActivity(SmbValidateDevicePasswordActivity.class).setup().get();
        ((CommonPasswordInput) pwdPage.findViewById(AddDeviceViewIds.et_device_password)).getInputEditText().setText("admin");
        pwdPage.findViewById(AddDeviceViewIds.tv_go).performClick();

        // The link page configures the camera on the LAN with that password, then binds it once online.
        SmbLinkResultActivity result = openResultPage(shadowOf(pwdPage).getNextStartedActivity());
        assertEquals("127.0.0.1", AddDeviceFlowProvider.INSTANCE.getDeviceModel().getNearbyLanDevice().getIp());
        assertEquals("admin", AddDeviceFlowProvider.INSTANCE.getDeviceModel().getLoginCode());
        assertTrue(boundDevices().containsKey("LN12345678"));
        assertNotNull(result);
    }

    @Test
    public void lanCameraNotFoundYetAsksForItsPasswordThroughTheLinkPage() throws Exception {
        cameraOnline = true;
        SmbAddDeviceGuideActivity guide = Robolectric.buildActivity(SmbAddDeviceGuideActivity.class,
                enterSerial("LN12345678")).setup().get();
        // Not found on the LAN before, the camera answers the link step's search (password admin).
        INetSDK.LoginEx2("127.0.0.1", 37777, "admin", "admin", 0, null, null, 3000);
        INetSDK.StartSearchDevices(info -> System.arraycopy("LN12345678".getBytes(StandardCharsets.UTF_8), 0, info.szSerialNo, 0, 10));
        Intent linkIntent = nextThroughGuide(guide);
        assertEquals(SmbLinkActivity.class.getName(), linkIntent.getComponent().getClassName());
        // The LAN step starts and asks for the password while the guide is still on top.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);

        SmbLinkActivity link = Robolectric.buildActivity(SmbLinkActivity.class, linkIntent).setup().get();
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult started;
            while ((started = shadowOf(link).getNextStartedActivityForResult()) != null) {
                if (SmbValidateDevicePasswordActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
                    asked[0] = started;
                }
            }
            return asked[0] != null;
        });
        assertNotNull("password page not opened", asked[0]);
        SmbValidateDevicePasswordActivity pwdPage = Robolectric.buildActivity(SmbValidateDevicePasswordActivity.class, asked[0].intent).setup().get();
        ((CommonPasswordInput) pwdPage.findViewById(AddDeviceViewIds.et_device_password)).getInputEditText().setText("admin");
        pwdPage.findViewById(AddDeviceViewIds.tv_go).performClick();
        shadowOf(link).receiveResult(asked[0].intent, android.app.Activity.RESULT_CANCELED, null);

        SmbLinkResultActivity result = openResultPage(link);
        assertEquals("admin", AddDeviceFlowProvider.INSTANCE.getDeviceModel().getLoginCode());
        assertTrue(boundDevices().containsKey("LN12345678"));
        assertNotNull(result);
    }

    /** Clicks Next on the guide's visible page until the guide opens the next page of the flow. */
    private static Intent nextThroughGuide(SmbAddDeviceGuideActivity guide) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            if ((next[0] = shadowOf(guide).getNextStartedActivity()) != null) {
                return true;
            }
            for (Fragment page : guide.getSupportFragmentManager().getFragments()) {
                View button = page.getView() == null || page.isHidden() ? null : page.getView().findViewById(ViewIds.tv_bottom_button);
                if (button != null) {
                    button.performClick();
                }
            }
            return false;
        });
        assertNotNull("the guide did not go on", next[0]);
        return next[0];
    }

    @Test
    public void lanGuideGoesOnFromItsLastPageToThePasswordPage() throws Exception {
        Intent guideIntent = enterSerial("LN12345678");
        SmbAddDeviceGuideActivity guide = Robolectric.buildActivity(SmbAddDeviceGuideActivity.class, guideIntent).setup().get();
        // The camera answered a LAN search earlier and is not initialised yet.
        DEVICE_NET_INFO_EX found = new DEVICE_NET_INFO_EX();
        found.byInitStatus = 1;
        AddDeviceFlowProvider.INSTANCE.setNetDevice(new NetDeviceModel(found));

        // Next on the step, then Next on the last page (the one offering other ways).
        Intent next = nextThroughGuide(guide);
        assertEquals(SmbValidateDevicePasswordActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineSoundWaveCameraGoesThroughGuideAndWifiToBinding() throws Exception {
        cameraOnline = false;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent guideIntent = enterSerial("SW12345678");
        assertEquals(SmbAddDeviceGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        SmbAddDeviceGuideActivity guide = Robolectric.buildActivity(SmbAddDeviceGuideActivity.class, guideIntent).setup().get();

        // Next through every guide step until the flow asks for the Wi-Fi.
        Intent[] wifi = new Intent[1];
        waitFor(() -> {
            Intent started = shadowOf(guide).getNextStartedActivity();
            if (started != null) {
                wifi[0] = started;
                return true;
            }
            for (Fragment step : guide.getSupportFragmentManager().getFragments()) {
                View button = step.getView() == null || step.isHidden() ? null : step.getView().findViewById(ViewIds.tv_bottom_button);
                if (button != null) {
                    button.performClick();
                }
            }
            return false;
        });
        assertNotNull("Wi-Fi page not opened", wifi[0]);
        assertEquals(SmbInputWifiPwdActivity.class.getName(), wifi[0].getComponent().getClassName());
        // The phone is on the shop's 2.4 GHz Wi-Fi, which the page reads and fills in.
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        WifiInfo shopWifi = ShadowWifiInfo.newInstance();
        shadowOf(shopWifi).setSSID("Shop");
        shadowOf(shopWifi).setFrequency(2437);
        shadowOf(wifiManager).setConnectionInfo(shopWifi);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SmbInputWifiPwdActivity wifiPage = Robolectric.buildActivity(SmbInputWifiPwdActivity.class, wifi[0]).setup().get();
        EditText wifiName = wifiPage.findViewById(ViewIds.et_wifi_name);
        waitFor(() -> "Shop".equals(wifiName.getText().toString()));
        assertEquals("Shop", wifiName.getText().toString());
        ((CommonInput) wifiPage.findViewById(ViewIds.input_password)).getInputEditText().setText("secret12");
        wifiPage.findViewById(ViewIds.btn_next).performClick();

        Intent[] prepare = new Intent[1];
        waitFor(() -> (prepare[0] = shadowOf(wifiPage).getNextStartedActivity()) != null);
        assertEquals(SoundWavePrepareActivity.class.getName(), prepare[0].getComponent().getClassName());
        assertEquals("Shop", AddDeviceFlowProvider.INSTANCE.getDeviceModel().getAddDeviceSsid());
        SoundWavePrepareActivity prepared = Robolectric.buildActivity(SoundWavePrepareActivity.class, prepare[0]).setup().get();
        prepared.findViewById(ViewIds.btn_next).performClick();
        Intent[] pairing = new Intent[1];
        waitFor(() -> (pairing[0] = shadowOf(prepared).getNextStartedActivity()) != null);
        assertEquals(SoundWaveSmartActivity.class.getName(), pairing[0].getComponent().getClassName());

        // The camera hears the Wi-Fi, joins the shop's LAN (where a search finds it by its serial)
        // and reaches the cloud; the link page's wait then binds it.
        INetSDK.LoginEx2("127.0.0.1", 37777, "admin", "admin", 0, null, null, 3000);
        INetSDK.StartSearchDevices(info -> System.arraycopy("SW12345678".getBytes(StandardCharsets.UTF_8), 0, info.szSerialNo, 0, 10));
        cameraOnline = true;
        SoundWaveSmartActivity smart = Robolectric.buildActivity(SoundWaveSmartActivity.class, pairing[0]).setup().get();
        Intent[] link = new Intent[1];
        waitFor(() -> (link[0] = shadowOf(smart).getNextStartedActivity()) != null);
        assertNotNull("link page not opened", link[0]);
        assertEquals("127.0.0.1", AddDeviceFlowProvider.INSTANCE.getDeviceModel().getNearbyLanDevice().getIp());
        assertArrayEquals(new String[]{"SW12345678", "Shop", "secret12"}, LCSmartConfig.getLastSent());
        SmbLinkResultActivity result = openResultPage(link[0]);
        assertTrue(boundDevices().containsKey("SW12345678"));
        assertNotNull(result);
    }

    @Test
    public void offlineBluetoothCameraGetsTheWifiOverBluetoothAndIsBound() throws Exception {
        cameraOnline = false;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SmbAddDeviceGuideActivity guide = Robolectric.buildActivity(SmbAddDeviceGuideActivity.class,
                enterSerial("BT12345678")).setup().get();
        assertEquals(4, AddDeviceFlowProvider.INSTANCE.getAddStep());
        Intent wifi = nextThroughGuide(guide);
        assertEquals(SmbInputWifiPwdActivity.class.getName(), wifi.getComponent().getClassName());
        // The phone is on the shop's 2.4 GHz Wi-Fi.
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        WifiInfo shopWifi = ShadowWifiInfo.newInstance();
        shadowOf(shopWifi).setSSID("Shop");
        shadowOf(shopWifi).setFrequency(2437);
        shadowOf(wifiManager).setConnectionInfo(shopWifi);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SmbInputWifiPwdActivity wifiPage = Robolectric.buildActivity(SmbInputWifiPwdActivity.class, wifi).setup().get();
        EditText wifiName = wifiPage.findViewById(ViewIds.et_wifi_name);
        waitFor(() -> "Shop".equals(wifiName.getText().toString()));
        ((CommonInput) wifiPage.findViewById(ViewIds.input_password)).getInputEditText().setText("secret12");

        // The camera is in Bluetooth range of the phone.
        b_2.putNearby(new a_2("BT12345678", false));
        try {
            wifiPage.findViewById(ViewIds.btn_next).performClick();
            Intent[] linkIntent = new Intent[1];
            waitFor(() -> (linkIntent[0] = shadowOf(wifiPage).getNextStartedActivity()) != null);
            assertEquals(SmbLinkActivity.class.getName(), linkIntent[0].getComponent().getClassName());
            SmbLinkActivity link = Robolectric.buildActivity(SmbLinkActivity.class, linkIntent[0]).setup().get();
            // The link step finds the camera and asks for its password through the link page.
            ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
            waitFor(() -> {
                ShadowActivity.IntentForResult started;
                while ((started = shadowOf(link).getNextStartedActivityForResult()) != null) {
                    if (SmbValidateDevicePasswordActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
                        asked[0] = started;
                    }
                }
                return asked[0] != null;
            });
            assertNotNull("password page not opened", asked[0]);
            SmbValidateDevicePasswordActivity pwdPage = Robolectric.buildActivity(SmbValidateDevicePasswordActivity.class, asked[0].intent).setup().get();
            ((CommonPasswordInput) pwdPage.findViewById(AddDeviceViewIds.et_device_password)).getInputEditText().setText("admin");
            // Given the Wi-Fi over Bluetooth, the camera reaches the cloud; the link page then binds it.
            cameraOnline = true;
            pwdPage.findViewById(AddDeviceViewIds.tv_go).performClick();
            shadowOf(link).receiveResult(asked[0].intent, android.app.Activity.RESULT_CANCELED, null);

            SmbLinkResultActivity result = openResultPage(link);
            assertArrayEquals(new String[]{"BT12345678", "Shop", "secret12"}, b_2.getLastSent());
            assertTrue(boundDevices().containsKey("BT12345678"));
            assertNotNull(result);
        } finally {
            b_2.putNearby(null);
        }
    }
}
