package com.mm.android.gsa_entrance;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.base.devicemain.SplashActivity;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.phone.main.ContainActivity;
import com.mm.android.phone.main.PrivacyDialogFragment;
import com.mm.android.usermodule.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.ids.ViewIds;
import app.ralbera.ConfigPrefs;

// The screens near the start on a phone of 360 by 740 dp, followed by touch: the consent dialog,
// the main screen's three tabs, the login page the logged-out home opens and the files page the
// mine tab opens. Each control that a screen shows has room and lies on the screen, and a touch
// at its middle reaches it.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AppEntrance.class, instrumentedPackages = {"com.mm.android.gsa_entrance", "com.tencent.mmkv"},
        shadows = {ShadowMMKV.class}, qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void screensNearTheStartAreReachedByTouch() throws Exception {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        ConfigPrefs.setFirstSelectCountry(app, "DE");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        FragmentActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        AppEntranceTest.waitFor(() -> AppEntranceTest.find(splash.getSupportFragmentManager(), PrivacyDialogFragment.class) != null);
        PrivacyDialogFragment privacy = AppEntranceTest.find(splash.getSupportFragmentManager(), PrivacyDialogFragment.class);
        View consent = privacy.getDialog().getWindow().getDecorView();
        checkControls(consent);
        touch(consent.findViewById(ViewIds.privacy_check));
        assertTrue(consent.findViewById(ViewIds.privacy_check).isSelected());
        touch(consent.findViewById(ViewIds.privacy_next));
        Intent next = AppEntranceTest.nextStarted(CCTVMainActivity.class);
        assertNotNull(next);

        CCTVMainActivity main = Robolectric.buildActivity(CCTVMainActivity.class, next).setup().visible().get();
        AppEntranceTest.idle();
        View screen = main.getWindow().getDecorView();
        checkControls(screen);
        ViewGroup bar = main.findViewById(ViewIds.main_menu_layout);
        String[] pages = {"key_home_fragment", "key_message_fragment", "key_mine_fragment"};
        for (int i = pages.length - 1; i >= 0; i--) {
            Thread.sleep(600); // a tap within 500 ms of the last one is dropped as a fast click
            touch(bar.getChildAt(i));
            Fragment page = main.getSupportFragmentManager().findFragmentByTag(pages[i]);
            assertTrue(pages[i], page != null && page.isVisible());
            checkControls(screen);
        }

        touch(screen.findViewById(ViewIds.actv_device_image_login).isShown()
                ? screen.findViewById(ViewIds.actv_device_image_login) : screen.findViewById(ViewIds.actv_login));
        Intent login = AppEntranceTest.nextStarted(LoginActivity.class);
        assertNotNull(login);
        checkControls(Robolectric.buildActivity(LoginActivity.class, login).setup().visible().get().getWindow().getDecorView());

        Thread.sleep(600);
        touch(bar.getChildAt(2));
        Thread.sleep(600);
        touch(screen.findViewById(ViewIds.miv_my_files));
        Intent files = AppEntranceTest.nextStarted(ContainActivity.class);
        assertNotNull(files);
        checkControls(Robolectric.buildActivity(ContainActivity.class, files).setup().visible().get().getWindow().getDecorView());
    }

    /** Every shown view that listens to taps (but a blank text) has room, lies on the screen (or in a scrolling list) and is not covered. */
    private static void checkControls(View root) {
        AppEntranceTest.idle();
        List<String> faults = new ArrayList<>();
        check(root, root, false, faults);
        assertTrue(String.join(", ", faults), faults.isEmpty());
    }

    private static void check(View root, View view, boolean scrolled, List<String> faults) {
        if (!view.isShown()) {
            return;
        }
        // a text that the code has not filled yet shows nothing to touch
        boolean blank = view instanceof TextView && ((TextView) view).getText().length() == 0 && view.getBackground() == null;
        if (view.hasOnClickListeners() && !blank) {
            String name = name(view);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " has no room");
            } else if (!scrolled && (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > root.getWidth()
                    || at[1] + view.getHeight() > root.getHeight())) {
                faults.add(name + " lies off the screen");
            } else if (!scrolled && !reaches(root, view)) {
                faults.add(name + " is covered");
            }
        }
        if (view instanceof ViewGroup) {
            boolean scrolling = scrolled || view instanceof ScrollView || view instanceof NestedScrollView
                    || view instanceof RecyclerView || view instanceof android.widget.AbsListView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(root, ((ViewGroup) view).getChildAt(i), scrolling, faults);
            }
        }
    }

    /** Whether the view that takes a touch at the middle of target is target or lies inside it. */
    private static boolean reaches(View root, View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        View taker = taker(root, at[0] + target.getWidth() / 2f, at[1] + target.getHeight() / 2f);
        while (taker != null && taker != target) {
            taker = taker.getParent() instanceof View ? (View) taker.getParent() : null;
        }
        return taker == target;
    }

    /** The topmost clickable view under a point, as the framework hands a touch down the tree. */
    private static View taker(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = taker(group.getChildAt(i), x, y);
                if (child != null) {
                    return child;
                }
            }
        }
        return view.isClickable() || view.hasOnClickListeners() ? view : null;
    }

    /** A finger's tap at the middle of the view, through its window. */
    private static void touch(View view) {
        checkControls(view.getRootView());
        assertTrue(name(view) + " has no room", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.getRootView().dispatchTouchEvent(down);
        view.getRootView().dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        AppEntranceTest.idle();
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }
}
