/*
 * Receives scan outcomes: results with an optional bitmap, or a detection error.
 */
package com.ralrevel.android.qrscan;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import java.util.List;

public interface ScanCallback2 {
    void onScanned(@Nullable Bitmap value, List<ScanResult2> results);

    void onError(Exception error);
}
