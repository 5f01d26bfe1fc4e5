/*
 * Receives each non-empty list of decoded barcodes with a preview snapshot, or the decoding
 * failure.
 */
package com.mm.android.qrscan;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Callback for camera scan
 */
public interface ScanCallback2 {

  void onResult(@Nullable Bitmap bitmap, List<BarcodeResult> result);

  void onError(Exception e);
}
