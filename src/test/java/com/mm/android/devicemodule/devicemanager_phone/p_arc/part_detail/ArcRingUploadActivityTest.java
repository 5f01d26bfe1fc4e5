/*
 * Checks that a file returned from the file picker reaches the page's upload call with its display
 * name and byte count. A fake provider is registered under the picked uri's authority and answers
 * the name and type lookups. The shadow content resolver serves the bytes for that same uri. The
 * page is built with the device and part bundle, and its presenter is swapped through reflection
 * for a recording subclass. The picker result is then delivered by a direct onActivityResult call.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.BaseApp;
import com.google.gson.Gson;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.SoundPresenter;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;

import app.contract.MusicView;

// Door chime part: a WAV file picked in the system's file picker is imported as the custom tone,
// whichever root it was picked from (here the downloads, which names it by a media id).
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ArcRingUploadActivityTest {

    /**
     * Answers every query with a one-row cursor that holds only the display name, whatever uri or
     * projection is asked for. It has no openFile, so the file contents come from the stream
     * registered on the resolver instead.
     */
    public static class Downloads extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"door.bell.wav"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "audio/x-wav"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    static class Uploads extends SoundPresenter<MusicView> {
        String name;
        /**
         * Starts at -1, so an upload that never happens cannot pass the length check.
         */
        int size = -1;

        Uploads(MusicView view) {
            super(view);
        }

        /**
         * Records the call instead of sending anything, so the test can read what the page would
         * have uploaded.
         */
        @Override
        public void uploadImage(byte[] pic, String name) {
            this.name = name;
            this.size = pic.length;
        }
    }

    @Test
    public void wavPickedFromDownloadsIsUploaded() throws Exception {
        // the downloads name the file by its media id; the file is read through them
        Uri pick = Uri.parse("content://com.android.providers.downloads.documents/document/msf%3A1234");
        // Creates the provider under the authority of the picked uri, so name and type lookups for
        // that uri land in Downloads.
        Robolectric.buildContentProvider(Downloads.class).create("com.android.providers.downloads.documents");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(pick, new ByteArrayInputStream(new byte[]{'R', 'I', 'F', 'F', 1, 2, 3}));
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", gson.fromJson("{\"sn\":\"ARC-BELL-1\",\"userName\":\"admin\",\"realPwd\":\"admin\"}", DeviceEntity.class));
        bundle.putSerializable("ArcPartInfo", gson.fromJson("{\"chimeInfo\":{\"tone\":\"Default\"}}", ArcPartInfo.class));
        ArcRingUploadActivity<?> page = Robolectric.buildActivity(ArcRingUploadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArcRingUploadActivity.class).putExtra(AppConstant.BUNDLE_KEY, bundle)).setup().get();
        Uploads uploads = new Uploads(page);
        // Set after setup(), so the recording presenter is in place before the result is
        // delivered. The field is declared on BaseMvpActivity, hence the lookup on that class
        // rather than on the page's own class.
        Field presenter = BaseMvpActivity.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        presenter.set(page, uploads);

        page.onActivityResult(1000, Activity.RESULT_OK, new Intent().setData(pick));
        // The page is expected to cut the name at its first dot: "door.bell.wav" becomes "door",
        // not "door.bell".
        assertEquals("door", uploads.name);
        assertEquals(7, uploads.size);
    }
}
