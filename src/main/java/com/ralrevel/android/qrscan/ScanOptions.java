/*
 * Mutable holder of every scan setting, filled once by QRScanner's constructor and read by
 * MLCameraScanner and its analyser; zoom limits of 0 and null formats mean defaults.
 */
package com.ralrevel.android.qrscan;

import android.content.Context;
import android.util.Size;

import androidx.lifecycle.LifecycleOwner;

import com.ralrevel.android.qrscan.manager.AmbientLightManager.AmbientLightListener;
import com.ralrevel.android.qrscan.view.DHPreviewView;

public class ScanOptions {
    public Context context;

    public DHPreviewView previewView;

    public LifecycleOwner lifecycleOwner;

    public boolean beepEnabled;

    public boolean autoZoom;

    public ScanCallback2 callback;

    public AmbientLightListener lightListener;

    public Size targetSize;

    public int[] barcodeFormats;

    public float minZoom;

    public float maxZoom;


}
