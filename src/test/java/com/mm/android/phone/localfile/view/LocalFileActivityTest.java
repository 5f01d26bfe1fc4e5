/*
 * Writes a small JPEG where getRankName("") points. It also creates a JPEG at index 1 and an empty
 * file at index 0 of getRecordPath("", false). It then reaches LocalFileActivity the way the
 * player's gallery entry does, through navigateToPlayer. The grid fragments sit as children of a
 * top-level fragment, which find() walks. The snapshot grid must list one item, open ImageActivity
 * on a tap, and drop the item after long press, manage delete and confirm. The recordings tab must
 * then list one item.
 */
package com.mm.android.phone.localfile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import com.BaseApp;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.phone.localfile.GridPhotoFragment;
import com.mm.android.phone.localfile.GridVideoFragment;
import com.mm.android.phone.localfile.ImageActivity;
import com.ralrevel.add_device.StringResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.ids.ViewIds;
import session.AppManager2;

// Local files: from the play screen's gallery entry the local file page opens on its
// snapshots; it lists the snapshot and the recording saved where the preview saves them, opens the
// snapshot, and its manage menu deletes it.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class LocalFileActivityTest {

    @Test
    public void savedSnapshotAndRecordingAreListedAndTheSnapshotIsDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        // The same File is checked later to prove the delete removed it from disk.
        File snapshot = new File(AppManager2.getUserProvider2().getRankName(""));
        String[] recording = AppManager2.getMainProvider().getRecordPath("", false);
        picture(snapshot);
        // Both recording files exist before the page opens; the video grid must later count
        // exactly one item.
        picture(new File(recording[1]));
        // createNewFile returns false when the file already exists, which this assertion rejects.
        assertTrue(new File(recording[0]).createNewFile());

        FragmentActivity player = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The call must start LocalFileActivity from player, which the next two lines check.
        AppManager2.getFragmentProvider().navigateToPlayer(player, false, true);
        Intent open = shadowOf(player).getNextStartedActivity();
        assertEquals(LocalFileActivity.class.getName(), open.getComponent().getClassName());
        // visible() attaches the page's window, whose decor view layout(page) measures later.
        LocalFileActivity page = Robolectric.buildActivity(LocalFileActivity.class, open).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridPhotoFragment photos = find(page, GridPhotoFragment.class);
        GridView grid = photos.getView().findViewById(ViewIds.photo_grid);
        assertEquals(1, grid.getAdapter().getCount());
        // The empty-state background must be hidden while a snapshot is listed.
        assertEquals(View.GONE, photos.getView().findViewById(ViewIds.photo_grid_background).getVisibility());

        // Tapped, the snapshot opens in the picture viewer.
        layout(page);
        // Laid out first, so the grid has a child 0 to pass as the clicked view.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(ImageActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // A long press selects it in the manage mode; the menu's delete, confirmed, removes it.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        Thread.sleep(600); // a tap within 500 ms of the last one is dropped as a fast click
        // The manage menu is the application's latest popup window.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(ViewIds.localfile_manage_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.getWindow().getDecorView(), app.getString(StringResourceIds.mobile_common_confirm));
        // Deletion completes off the main thread; up to 40 rounds of 50 ms, about two seconds.
        for (int i = 0; i < 40 && snapshot.exists(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more drain, so an adapter refresh posted after the file went runs before the count
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(snapshot.exists());
        assertEquals(0, grid.getAdapter().getCount());

        // The recordings tab lists the recording.
        ((TabLayout) page.findViewById(ViewIds.tab_layout)).getTabAt(0).select();
        // Selecting tab 0 brings up the recordings; the drain lets its fragment be created.
        shadowOf(Looper.getMainLooper()).idle();
        GridVideoFragment videos = find(page, GridVideoFragment.class);
        GridView recordings = videos.getView().findViewById(ViewIds.video_grid);
        // The video grid gets its adapter only after loading, so this waits until one is set.
        for (int i = 0; i < 40 && recordings.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, recordings.getAdapter().getCount());
    }

    private static void picture(File file) throws Exception {
        // The parent directory may not exist yet; || runs mkdirs only when it is missing.
        assertTrue(file.getParentFile().isDirectory() || file.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 bitmap compressed as JPEG at quality 90 gives a real image file;
            // try-with-resources closes the stream.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Searches one level of child fragments under each top-level fragment and returns the first
     * instance. The AssertionError names the type when none is found.
     */
    private static <T extends Fragment> T find(FragmentActivity page, Class<T> type) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void layout(FragmentActivity page) {
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Clicks the view under root that shows text. */
    private static boolean click(View root, String text) {
        // Returns performClick's result, so the recursion stops at the first matching view whose
        // click ran a listener. A match without a listener returns false, and the search goes on.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
