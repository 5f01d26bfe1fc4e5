package com.ralrevel.add_device.ui.scan;

import static org.junit.Assert.assertEquals;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.BaseApp;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.ralrevel.add_device.R;
import com.ralrevel.add_device.ui.SmbManuallyAddActivity;
import com.ralrevel.add_device.ui.search.SmbSearchMainActivity;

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

// J7 add device, new flow: the add-device route's flow opens the scan page on a device whose back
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
}
