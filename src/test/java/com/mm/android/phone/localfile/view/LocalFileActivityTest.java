package com.mm.android.phone.localfile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.BaseApp;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.phone.localfile.GridPhotoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import app.ids.ViewIds;
import session.AppManager2;

// J19 local files: from the play screen's gallery entry the local file page opens on its
// snapshots, which list the picture saved in the app's snapshot folder.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class LocalFileActivityTest {

    @Test
    public void snapshotsTabListsTheSavedSnapshot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File folder = new File(SDCardUtil.getAppSDCardPath() + "/KabeView/");
        assertTrue(folder.isDirectory() || folder.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(folder, "20261217080000_cam1.jpg"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        FragmentActivity player = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppManager2.getFragmentProvider().navigateToPlayer(player, false, true);
        Intent open = shadowOf(player).getNextStartedActivity();
        assertEquals(LocalFileActivity.class.getName(), open.getComponent().getClassName());
        LocalFileActivity page = Robolectric.buildActivity(LocalFileActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        GridPhotoFragment photos = null;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof GridPhotoFragment) {
                    photos = (GridPhotoFragment) child;
                }
            }
        }
        assertNotNull(photos);
        GridView grid = photos.getView().findViewById(ViewIds.photo_grid);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(View.GONE, photos.getView().findViewById(ViewIds.photo_grid_background).getVisibility());
    }
}
