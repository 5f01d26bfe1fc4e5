/*
 * Gets a picture from the camera (goCamera) or the gallery (goPictures) for the screen that owns
 * it and hands it over as JPEG bytes: the screen forwards its onActivityResult here, and the
 * bytes arrive on the handler as message what 1 with the bytes in obj. Pictures larger than
 * 1080 pixels on their long side are scaled down unless compression is turned off.
 */
package com.mm.android.mobilecommon.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps nothing between requests: the request code alone links a result back to the camera or
 * gallery path.
 */
public class TakePhotoSimple {

    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell the two
     * sources apart.
     */
    public static final int REQUEST_CAMERA = 10201;
    public static final int REQUEST_PICTURES = 10202;
    private static final int MAX_SIDE = 1080;

    private Activity activity;
    private Fragment fragment;
    private final Handler handler;
    private final boolean compress;

    public TakePhotoSimple(Activity activity, Handler handler) {
        this(activity, handler, true);
    }

    public TakePhotoSimple(Activity activity, Handler handler, boolean compress) {
        this.activity = activity;
        this.handler = handler;
        this.compress = compress;
    }

    /**
     * Replaces the host used to launch requests and, when no fragment is set, to open gallery
     * images.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Results then arrive in the fragment's onActivityResult.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    private void start(Intent intent, int requestCode) {
        // A set fragment takes precedence, so the result comes back to the fragment; with neither
        // host set, nothing is launched.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void goCamera() {
        // No output file is given, so the camera app returns its picture as a small Bitmap in the
        // "data" extra.
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void goPictures() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(intent, REQUEST_PICTURES);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or empty results are dropped without sending any message.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            Object extra = data.getExtras().get("data");
            if (extra instanceof Bitmap) {
                bitmap = (Bitmap) extra;
            }
        } else if (requestCode == REQUEST_PICTURES && data.getData() != null) {
            bitmap = decode(data.getData());
        }
        // A camera result without a Bitmap, an undecodable gallery image or a foreign request code
        // all leave bitmap null, and nothing is sent.
        if (bitmap == null) {
            return;
        }
        if (compress) {
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (side > MAX_SIDE) {
                // Scaling keeps the aspect ratio: a 4000 by 3000 image gives a scale of 0.27 and
                // becomes 1080 by 810.
                float scale = (float) MAX_SIDE / side;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // With compression off the picture is neither resized nor reduced in JPEG quality.
        bitmap.compress(Bitmap.CompressFormat.JPEG, compress ? 85 : 100, out);
        if (handler != null) {
            handler.obtainMessage(1, out.toByteArray()).sendToTarget();
        }
    }

    private Bitmap decode(Uri uri) {
        // Gallery images are read through the fragment's activity when a fragment is set; a
        // detached fragment gives no host and no picture.
        Activity host = fragment != null ? fragment.getActivity() : activity;
        if (host == null) {
            return null;
        }
        // try-with-resources closes the stream; a null stream, data BitmapFactory cannot decode or
        // an IOException all give null.
        try (InputStream in = host.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
