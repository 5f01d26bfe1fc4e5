/*
 * Tests, under Robolectric, that a device stored through the repository's suspend addRecord shows
 * up on the records page. It sets up the same singletons the app sets up before any repository
 * call, stores one model, and opens the page. It then turns the switch on and waits for the list
 * to fill, because the list is not filled within setup. Finally it lays out the list and reads the
 * serial from the first row.
 */
package com.ralrevel.add_device.ui.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.mm.android.gsa_entrance.ShadowMMKV;
import com.ralrevel.add_device.AddDeviceStarter;
import com.ralrevel.add_device.R;
import com.ralrevel.add_device.data.db.DeviceRecordRepository;
import com.ralrevel.add_device.data.model.DeviceModel;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import config.keys.DeviceInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import router.RouteNavigator;

// Add-device records: a device saved through DeviceRecordRepository.addRecord (Room, whose
// AddDeviceDatabase_Impl the build generates) is listed by the records page, opened as the search
// page's record entry opens it, once the user turns the records switch on.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class, instrumentedPackages = {"com.tencent.mmkv"}, shadows = {ShadowMMKV.class})
public class DeviceAddRecordActivityTest {

    @Test
    public void savedRecordIsListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As the app's start and the add-device provider's init do.
        DeviceInfo.setContext(app);
        // ShadowMMKV, named in the class's Config, stands in for MMKV's native side.
        MMKV.initialize(app);
        SPUtils.init(app);
        RouteNavigator.init(app);
        AddDeviceStarter.INSTANCE.init(app);
        DeviceModel model = new DeviceModel();
        model.setDeviceSuffix("REC12345678");
        model.setDeviceState("IPC");
        model.setDeviceModel("IPC-A1");
        model.setLoginCode("L0gin");
        // runBlocking calls the suspend function from Java: the lambda passes its continuation
        // through, and the call returns only once the record is written.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> DeviceRecordRepository.INSTANCE.addRecord(model, continuation));

        // DeviceAddRecordActivity.start gives this intent.
        DeviceAddRecordActivity page = Robolectric.buildActivity(DeviceAddRecordActivity.class,
                new Intent(app, DeviceAddRecordActivity.class)).setup().get();
        page.findViewById(R.id.record_switch).performClick();

        RecyclerView list = page.findViewById(R.id.record_list);
        // Polls at most 200 times at 50 ms each, about 10 seconds. Each pass idles the main
        // looper, so results posted back to it reach the adapter.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An empty list here means the wait timed out.
        if (list.getAdapter().getItemCount() == 0) {
            // Tells a record that was not stored (this load throws) from one the page did not show.
            List<?> stored = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> DeviceRecordRepository.INSTANCE.loadAllDeviceModel(continuation));
            fail("the page lists no record; stored: " + stored.size());
        }
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.empty_view).getVisibility());
        // Without measure and layout the RecyclerView creates no child views, and getChildAt(0)
        // would return null. The width is exactly 1080 and the height at most 1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // Exactly one row is expected, for the single record stored above.
        assertEquals(1, list.getAdapter().getItemCount());
        // After layout, child 0 is the row bound to adapter position 0.
        TextView sn = list.getChildAt(0).findViewById(R.id.tv_device_sn);
        assertNotNull(sn);
        assertEquals("REC12345678", sn.getText().toString());
    }
}
