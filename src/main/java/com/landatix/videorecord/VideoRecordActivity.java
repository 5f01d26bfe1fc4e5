/*
 * videoFile is the one piece of state: onCreate either restores it from the saved bundle or
 * creates it and launches the camera app, onSaveInstanceState writes its path back, and
 * onActivityResult checks it to pick the result. Each of the three finish calls is preceded by a
 * setResult.
 */
package com.landatix.videorecord;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Records one video with the device's camera app into the app's files folder named by the
 * "extra_video_path" extra, and returns its path as the "path" extra. Cancelled or failed
 * recordings return RESULT_CANCELED.
 */
public class VideoRecordActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;

    private File videoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved path means the activity was recreated while the camera app was in front, so the
        // capture is not launched a second time.
        if (savedInstanceState != null && savedInstanceState.getString("video_file") != null) {
            videoFile = new File(savedInstanceState.getString("video_file"));
            return;
        }
        String folder = getIntent().getStringExtra("extra_video_path");
        // A missing extra gives an empty child name, which puts the video directly in the files
        // folder.
        File dir = new File(getExternalFilesDir(null), folder == null ? "" : folder);
        if (!dir.exists() && !dir.mkdirs()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        videoFile = new File(dir, System.currentTimeMillis() + ".mp4");
        Uri uri = FileProvider.getUriForFile(this, getApplication().getPackageName() + ".camera.provider", videoFile);
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // When no app handles the capture intent, the activity cancels instead of letting
        // startActivityForResult throw.
        if (capture.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (videoFile != null) {
            outState.putString("video_file", videoFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A zero-length file counts as a failure even when the camera app reports RESULT_OK.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && videoFile.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("path", videoFile.getPath()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
