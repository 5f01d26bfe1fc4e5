/*
 * Small app helpers: the app's version name, a guard against double taps, writing a bitmap to a
 * JPEG file, making a folder, and enabling a view with its look (half transparent when off).
 */
package utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;

import com.mm.android.mobilecommon.utils.UIUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AppVersionUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isFastDoubleClick() {
        return UIUtils.isFastDoubleClick();
    }

    /**
     * Writes the bitmap as a JPEG to path, making its folder first; false when it cannot be
     * written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Makes the folder at path (and its parents) when it is missing; context may be null.
     */
    public static boolean ensureDirectory(Context context, String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static void setViewEnabled(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.5f);
    }
}
