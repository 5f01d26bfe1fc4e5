/*
 * File work of the app: copying, zipping and deleting folders (logs, local recordings, the
 * KabeView migration), saving bitmaps as files, and handing pictures and videos to the system
 * gallery or the Downloads collection so the user sees them outside the app.
 */
package com.mm.android.mobilecommon.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {

    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    // ---- files and folders ----

    public static boolean isExistFile(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean delete(String path) {
        if (path == null) {
            return false;
        }
        return deleteRecursively(new File(path));
    }

    /**
     * Deletes the folder and everything in it.
     */
    public static void DeleteFolder(String path) {
        delete(path);
    }

    /**
     * Empties the folder but keeps it.
     */
    public static void deleteFilesOfDirectory(String path) {
        File[] children = path == null ? null : new File(path).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteRecursively(child);
        }
    }

    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    public static boolean renameFile(File from, File to) {
        if (!from.exists()) {
            return false;
        }
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return from.renameTo(to);
    }

    /**
     * Copies everything under the source folder into the target folder, creating it; files that
     * exist in the target are overwritten.
     */
    public static void copyFolder(String fromPath, String toPath) {
        File from = new File(fromPath);
        File[] children = from.listFiles();
        if (children == null) {
            return;
        }
        File to = new File(toPath);
        if (!to.exists() && !to.mkdirs()) {
            return;
        }
        for (File child : children) {
            File target = new File(to, child.getName());
            if (child.isDirectory()) {
                copyFolder(child.getPath(), target.getPath());
            } else {
                try {
                    copyFile(child, target);
                } catch (IOException e) {
                    LogUtil.e(TAG, "copyFolder " + child + ": " + e);
                }
            }
        }
    }

    private static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copyStream(in, out);
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }

    /**
     * Copies an asset file into the folder, under its own name; false when that failed.
     */
    public static boolean copyFileFromAssets(Context context, String assetName, String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(new File(dir, assetName))) {
            copyStream(in, out);
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "copyFileFromAssets " + assetName + ": " + e);
            return false;
        }
    }

    /**
     * Adds to the list the paths of all files under the folder (sub-folders included) whose name
     * ends with the extension.
     */
    public static void getFilePath(String dirPath, List<String> paths, String ext) {
        File[] children = dirPath == null ? null : new File(dirPath).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                getFilePath(child.getPath(), paths, ext);
            } else if (ext == null || child.getName().endsWith(ext)) {
                paths.add(child.getPath());
            }
        }
    }

    /**
     * Packs everything under the folder into one zip file, with paths relative to the folder.
     */
    public static void zipFolder(String folderPath, String zipPath) throws IOException {
        File folder = new File(folderPath);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipPath))) {
            zipInto(zip, folder, "");
        }
    }

    private static void zipInto(ZipOutputStream zip, File file, String prefix) throws IOException {
        File[] children = file.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = prefix + child.getName();
            if (child.isDirectory()) {
                zip.putNextEntry(new ZipEntry(name + "/"));
                zip.closeEntry();
                zipInto(zip, child, name + "/");
            } else {
                zip.putNextEntry(new ZipEntry(name));
                try (InputStream in = new FileInputStream(child)) {
                    copyStream(in, zip);
                }
                zip.closeEntry();
            }
        }
    }

    // ---- pictures ----

    /**
     * Writes the bitmap as a JPEG file of that name into the folder.
     */
    public static void saveImageToLocalFile(Bitmap bitmap, String fileName, String dirPath) {
        if (bitmap == null || fileName == null) {
            return;
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtil.e(TAG, "saveImageToLocalFile " + fileName + ": " + e);
        }
    }

    /**
     * Saves the bitmap as a PNG picture of that name in the gallery; false when that failed.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            return out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtil.e(TAG, "saveImageToGallery " + name + ": " + e);
            return false;
        }
    }

    /**
     * Copies a picture file into the gallery.
     */
    public static void copyImageToGallery(Context context, String path) {
        copyToCollection(context, path, new File(path).getName(), "image/jpeg", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * Makes a picture file that was written under DCIM known to the gallery.
     */
    public static void saveImgToSystemAlbum(String path, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/*"}, null);
    }

    /**
     * Makes a video file that was written under DCIM known to the gallery.
     */
    public static void saveVideoToSystemAlbum(String path, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"video/*"}, null);
    }

    /**
     * Copies a file of the app's own folder into the public Downloads collection (Android 10
     * and later), so it stays available outside the app.
     */
    public static void copyPrivateToDownload(Context context, String path, String fileName, String mimeType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            copyToCollection(context, path, fileName, mimeType, MediaStore.Downloads.EXTERNAL_CONTENT_URI);
        } else {
            File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
            try {
                copyFile(new File(path), target);
            } catch (IOException e) {
                LogUtil.e(TAG, "copyPrivateToDownload " + fileName + ": " + e);
            }
        }
    }

    private static void copyToCollection(Context context, String path, String fileName, String mimeType, Uri collection) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(collection, values);
        if (uri == null) {
            return;
        }
        try (InputStream in = new FileInputStream(path); OutputStream out = resolver.openOutputStream(uri)) {
            if (out != null) {
                copyStream(in, out);
            }
        } catch (IOException e) {
            LogUtil.e(TAG, "copy " + path + " to " + collection + ": " + e);
        }
    }
}
