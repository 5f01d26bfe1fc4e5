/*
 * Hosts AppealUnbindDoneFragment, created by its Factory for appeal type 0, in a bare
 * FragmentActivity. It reads the tip title before and after recreate, and both reads must match
 * device_unbind_done_title_2. The appeal type must therefore come back with the restored fragment,
 * not only from the factory call.
 */
package com.mm.android.deviceaddphone.p_scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.BaseApp;
import com.ralrevel.add_device.StringResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;

// The last page of an unbind appeal (built as DeviceAddNavigator.showAppealUnbindDone builds it):
// the title for appeal type 0 stays when the system re-creates the page, e.g. on rotation.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class AppealUnbindDoneFragmentTest {

    @Test
    public void aRecreatedDonePageKeepsItsAppealType() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AppealUnbindDoneFragment.Factory.create(0)).commitNow();
        String title = controller.get().getString(StringResourceIds.device_unbind_done_title_2);
        assertEquals(title, tipTitle(controller.get()));

        controller.recreate();
        // After recreate, the fragment manager restores the fragment; idling lets queued work
        // finish before the title is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(title, tipTitle(controller.get()));
    }

    /**
     * Reads tv_tip_title from the fragment in android.R.id.content. If no fragment is there, this
     * throws instead of returning null.
     */
    private static String tipTitle(FragmentActivity host) {
        TextView title = host.getSupportFragmentManager().findFragmentById(android.R.id.content)
                .requireView().findViewById(ViewIds.tv_tip_title);
        return title.getText().toString();
    }
}
