/*
 * Hands the pictures and videos a play screen saved (snapshots, recordings) to the system album,
 * so they show up in the gallery. Empty paths, as a failed capture leaves, are skipped.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.mm.android.mobilecommon.utils.FileUtils;

import java.util.List;

final class MediaFileExporter {

    private MediaFileExporter() {
    }

    static void exportFiles(Context context, boolean isVideo, List<String> paths) {
        for (String path : paths) {
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            if (isVideo) {
                FileUtils.saveVideoToSystemAlbum(path, context);
            } else {
                FileUtils.saveImgToSystemAlbum(path, context);
            }
        }
    }

    static void exportVideos(Context context, List<String> paths) {
        exportFiles(context, true, paths);
    }
}
