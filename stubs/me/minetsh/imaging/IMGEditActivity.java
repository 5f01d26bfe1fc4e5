/*
 * Stands in for Imaging's IMGEditActivity (me.minetsh.imaging), the screen where a picture is
 * doodled on, cropped or labelled before use. The stand-in offers no editing: it saves the picture
 * at the "imagePath" extra, unchanged, to the "IMAGE_SAVE_PATH" extra (when the two differ),
 * returns RESULT_OK with the saved path, or RESULT_CANCELED when the picture cannot be read or
 * written.
 */
package me.minetsh.imaging;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IMGEditActivity extends Activity {
    public static final String EXTRA_IMAGE_PATH = "imagePath";
    public static final String EXTRA_IMAGE_SAVE_PATH = "IMAGE_SAVE_PATH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String source = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        String target = getIntent().getStringExtra(EXTRA_IMAGE_SAVE_PATH);
        if (source == null || !new File(source).isFile()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (target == null) target = source;
        try {
            if (!new File(source).getCanonicalPath().equals(new File(target).getCanonicalPath())) {
                copy(new File(source), new File(target));
            }
            Intent data = new Intent();
            data.putExtra(EXTRA_IMAGE_SAVE_PATH, target);
            setResult(RESULT_OK, data);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static void copy(File source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) throw new IOException("Cannot create " + parent);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        }
    }
}
