/*
 * Plays a local recording from the local file page to the file play page. The test writes a
 * thumbnail and a minimal mp4 at the path the app gives for recordings, opens the file list, and
 * taps the first grid item. The started intent is used to build the play page, and the play button
 * and seek bar are driven through the presenter's PlayManagerProxy. Robolectric does not lay views
 * out to a real size, so layout forces a 1080 x 1920 pass before any item click or drag. mp4
 * writes only the header bytes that the duration is read from.
 */
package com.mm.android.playphone.pfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.BaseApp;
import com.android.dhsdk.play.PlayManagerProxy;
import com.google.android.material.tabs.TabLayout;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.phone.localfile.GridVideoFragment;
import com.mm.android.phone.localfile.view.LocalFileActivity;
import com.mm.android.playmodule.mvp.presenter.FilePlayPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import app.ids.ViewIds;
import router.RouteNavigator;
import session.AppManager2;

// Local files: a recording opened from the local file page plays in the file play page, whose
// play button pauses and resumes it and whose seek bar moves it.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class FilePlayPageTest {

    @Test
    public void recordingOpenedFromLocalFilesPlaysPausesAndSeeks() throws Exception {
        SPUtils.init(RuntimeEnvironment.getApplication());
        RouteNavigator.init(RuntimeEnvironment.getApplication());
        // External storage must be mounted, or the file list finds nothing at the record path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Element 0 is the recording path and element 1 is its thumbnail, as the uses below take
        // them.
        String[] recording = AppManager2.getMainProvider().getRecordPath("", false);
        File thumbnail = new File(recording[1]);
        // The directory may already exist from the app's own setup, so either case passes.
        assertTrue(thumbnail.getParentFile().isDirectory() || thumbnail.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(thumbnail)) {
            // An 8 x 8 JPEG is enough for the thumbnail to decode.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The extension is swapped for .mp4 and the base name is kept, so the thumbnail and the
        // video still pair up by name.
        String video = recording[0].substring(0, recording[0].lastIndexOf('.')) + ".mp4";
        // 300 seconds makes the file five minutes long, which the seek check below relies on.
        mp4(new File(video), 300);

        FragmentActivity player = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The local-file page is started from a plain host, and the started intent is turned into
        // LocalFileActivity.
        AppManager2.getFragmentProvider().navigateToPlayer(player, false, true);
        LocalFileActivity files = Robolectric.buildActivity(LocalFileActivity.class, shadowOf(player).getNextStartedActivity()).setup().visible().get();
        ((TabLayout) files.findViewById(ViewIds.tab_layout)).getTabAt(0).select();
        GridView grid = null;
        // Up to 40 rounds of 50 ms while the video tab's fragment loads; the grid counts as ready
        // only once its adapter is set.
        for (int i = 0; i < 40 && (grid == null || grid.getAdapter() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            grid = videoGrid(files);
        }
        // Without this pass the grid has no child views, and getChildAt(0) would be null.
        layout(files.getWindow().getDecorView());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(files).getNextStartedActivity();
        assertEquals(DMSSFilePlayActivity.class.getName(), open.getComponent().getClassName());
        // The page gets the .mp4 path written above, which shows the tapped item was this
        // recording.
        assertEquals(video, open.getStringExtra("fileName"));

        DMSSFilePlayActivity page = Robolectric.buildActivity(DMSSFilePlayActivity.class, open).setup().visible().get();
        // One second of looper time lets the player open the file and reach its playing state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Fragment fragment = page.getSupportFragmentManager().findFragmentById(ViewIds.content);
        // The presenter is a private BaseMvpFragment field, so it is read by reflection to reach
        // the player proxy.
        Field presenter = BaseMvpFragment.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        PlayManagerProxy proxy = ((FilePlayPresenter) presenter.get(fragment)).getPlayManagerProxy();
        View controls = fragment.getView().findViewById(ViewIds.bottom_control_view);
        assertEquals(0, proxy.getPlayerStatus(0)); // playing

        Thread.sleep(300); // a tap within 200 ms of the last one is dropped as a double click
        controls.findViewById(ViewIds.play_btn).performClick();
        // Status 2 is the paused state and status 0 is playing, as the checks here use them.
        assertEquals(2, proxy.getPlayerStatus(0)); // paused
        Thread.sleep(300);
        controls.findViewById(ViewIds.play_btn).performClick();
        assertEquals(0, proxy.getPlayerStatus(0));

        // Dragged to the middle of the five-minute file, the seek bar moves the play to 150 s.
        layout(page.getWindow().getDecorView());
        View seekBar = controls.findViewById(ViewIds.playback_cloud_seekbar);
        // Half the bar's laid-out width; on a 300 s file this should map to 150 s.
        float middle = seekBar.getWidth() / 2f;
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, middle, 1, 0));
        // The down and up events share one position, so the bar is released at the middle.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, middle, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The delta of 2 accepts 148 to 152 s, which covers rounding in the bar's position-to-time
        // mapping.
        assertEquals(150, proxy.getCurrentProgress(0), 2);
    }

    /** A file whose movie header gives the length in seconds, as an mp4 file's does. */
    private static void mp4(File file, int seconds) throws Exception {
        // The writes form a moov box of 36 bytes (an 8-byte header plus a 28-byte mvhd). The mvhd
        // holds its 8-byte header, 4 bytes of version and flags, 8 bytes for the creation and
        // modification times, a 4-byte timescale and a 4-byte duration.
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(36);
            out.writeBytes("moov");
            out.writeInt(28);
            out.writeBytes("mvhd");
            out.writeInt(0);
            out.writeLong(0);
            // The timescale of 1000 units per second makes the next value milliseconds: 300 s is
            // written as 300000.
            out.writeInt(1000);
            out.writeInt(seconds * 1000);
        }
    }

    /**
     * The video grid sits in a child fragment of one of the activity's fragments, so both levels
     * are searched. The method returns null until that child has a view, which keeps the caller's
     * loop polling.
     */
    private static GridView videoGrid(FragmentActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof GridVideoFragment && child.getView() != null) {
                    return child.getView().findViewById(ViewIds.video_grid);
                }
            }
        }
        return null;
    }

    private static void layout(View root) {
        // EXACTLY specs force a 1080 x 1920 size, so children get real bounds for clicks and the
        // seek-bar width.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
