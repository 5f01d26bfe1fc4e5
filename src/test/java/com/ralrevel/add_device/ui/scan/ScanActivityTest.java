package com.ralrevel.add_device.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.mm.android.gsa_entrance.ShadowMMKV;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.ralrevel.add_device.AddDeviceStarter;
import com.ralrevel.add_device.R;
import com.ralrevel.add_device.ui.SmbManuallyAddActivity;
import com.ralrevel.add_device.ui.search.SmbSearchMainActivity;
import com.telberen.client.TelberenGateway;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import app.devicecontrol.NvrAddFlow;
import app.loading.DeviceAddResultListener;
import app.scene.AccountSdk;
import router.RouteNavigator;

// Add device, new flow: the add-device route's flow opens the scan page on a device whose back
// camera the host declares; the page starts its scanner (ML Kit's client, CameraX bound to the
// camera) and its manual entry and its search entry each open their page.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ScanActivityTest {

    // AccountSdk keeps the signed-in user in memory beyond the test's application: end the session.
    @After
    public void signOut() {
        AccountSdk.getInstance().clear();
    }

    @Test
    public void manualAndSearchEntriesLeadOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric starts no provider of the manifest: ML Kit's is installed as the platform does.
        ProviderInfo mlKit = app.getPackageManager().resolveContentProvider(app.getPackageName() + ".mlkitinitprovider", 0);
        Robolectric.buildContentProvider(Class.forName(mlKit.name).asSubclass(ContentProvider.class)).create(mlKit);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics camera = Shadow.extract(back);
        camera.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        camera.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        camera.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : new Size[] {new Size(1920, 1080), new Size(640, 480), new Size(320, 240)}) {
            sizes.addOutputSize(ImageFormat.YUV_420_888, size).addOutputSize(ImageFormat.PRIVATE, size);
        }
        camera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", back);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        UniUserInfo user = new UniUserInfo();
        user.setEmail("test@example.com");
        AccountSdk.getInstance().setUserInfo(user);
        AccountSdk.getInstance().setUserToken("test@example.com", "token");
        AccountSdk.getInstance().setLoggedIn(true);
        SPUtils.init(app);
        RouteNavigator.init(app);

        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityResultLauncher<Intent> launcher = home.getActivityResultRegistry()
                .register("add", new ActivityResultContracts.StartActivityForResult(), result -> { });
        // As the add-device provider hands the home page's add on to the flow.
        NvrAddFlow flow = (NvrAddFlow) RouteNavigator.getInstance().build("/device_smb_add/module/provider").navigation();
        flow.openAddDeviceFlow(home, "store-1", launcher, new DeviceAddResultListener() { });
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class, next).setup();
        ScanActivity page = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(page);
        page.findViewById(R.id.add_manual).performClick();
        assertEquals(SmbManuallyAddActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.right).performClick();
        assertEquals(SmbSearchMainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Ends the page, which unbinds the camera, so no camera work outlives the test.
        controller.pause().stop().destroy();
    }

    // Its own sandbox (the add-device records test's): the add-device cloud client keeps the first
    // gateway address it is given, and SmbNvrChannelListActivityTest serves the add flow's own.
    @Test
    @Config(instrumentedPackages = {"com.tencent.mmkv"}, shadows = {ShadowMMKV.class})
    public void searchPageKeepsHotDevicesWhenRecreated() {
        Application app = RuntimeEnvironment.getApplication();
        // As the app's start and the add-device provider's init do.
        SPUtils.init(app);
        RouteNavigator.init(app);
        AddDeviceStarter.INSTANCE.init(app);
        TestGateway.useCloud();
        // The cloud's device catalog lists one model, which the search page offers as a hot device
        // (the stand-in answers getDeviceModel with the list its last write of the catalog sent).
        TelberenGateway.answer("/gateway/dcloud-device/deviceAccessFlow/v1/setDeviceModel",
                "{\"deviceModelList\":[{\"deviceLargeCategory\":\"Cameras\",\"deviceSmallCategorys\":[{\"deviceSamllCategory\":\"Wi-Fi\","
                        + "\"deviceModels\":[{\"deviceType\":\"1\",\"deviceModel\":\"IPC-A1\",\"deviceImageUrl\":\"\"}]}]}]}");

        // SmbSearchMainActivity.start gives this intent; the page is then recreated (a rotation).
        ActivityController<SmbSearchMainActivity> controller = Robolectric.buildActivity(SmbSearchMainActivity.class,
                new Intent(app, SmbSearchMainActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        SmbSearchMainActivity page = controller.get();
        assertTrue(page.findViewById(R.id.layout_search_content).isAttachedToWindow());
        RecyclerView hot = page.findViewById(R.id.rv_hot_device);
        assertEquals(View.VISIBLE, ((View) hot.getParent()).getVisibility());
        assertEquals(1, hot.getAdapter().getItemCount());
        controller.pause().stop().destroy();
    }
}
