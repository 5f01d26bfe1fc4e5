/*
 * Opens the gesture screen in setup mode (type 1) and draws the same four-cell path, first on the
 * draw pad and then on the confirm pad, through synthetic touch events. It then checks that the
 * screen finishes with RESULT_OK and a true gesture_verify_action extra. The static draw helper
 * turns cell numbers into pad coordinates from the pad's laid-out size.
 */
package com.mm.android.usermodule.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.BaseApp;
import com.mm.android.mobilecommon.lock.gesture.patternlocker.PatternLockerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.ids.ViewIds;

// App lock: setting a gesture. The first drawing moves on to the confirm pad, the same drawing
// there ends the setup, and the screen closes reporting the gesture set.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class GestureVerifyActivityTest {

    @Test
    public void drawingTheSameGestureTwiceSetsIt() {
        Intent intent = new Intent(BaseApp.Companion.getAppContext(), GestureVerifyActivity.class)
                .putExtra("gesture_verify_type", 1);
        // visible() attaches the window so the pads get a real size; draw derives every touch
        // point from that size.
        Activity activity = Robolectric.buildActivity(GestureVerifyActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();

        draw(activity.findViewById(ViewIds.pattern_locker_draw), 0, 1, 2, 5);
        assertFalse(activity.isFinishing());
        // Lets posted work run so the confirm pad is in place before the second drawing.
        ShadowLooper.idleMainLooper();
        draw(activity.findViewById(ViewIds.pattern_locker_confirm), 0, 1, 2, 5);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("gesture_verify_action", false));
    }

    /** Draws a gesture on the pad through the cells (0 to 8, row by row). */
    public static void draw(PatternLockerView pad, int... cells) {
        // The grid is square, with sides three cells long, and is centred on the pad, so a
        // non-square pad leaves equal margins on its longer axis.
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Cell centre within that grid: on a 300 by 600 pad the cell is 100, so cell 5 (column
            // 2, row 1) maps to x = 0 + 250 = 250 and y = 150 + 150 = 300.
            float x = (pad.getWidth() - cell * 3) / 2 + cell * (cells[i] % 3 + 0.5f);
            float y = (pad.getHeight() - cell * 3) / 2 + cell * (cells[i] / 3 + 0.5f);
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The UP only ends the gesture; the cells were already crossed by the DOWN and MOVE
        // events, which all share one timestamp.
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0, 0, 0));
    }
}
