/*
 * Public entry point: a builder gathers the preview view, lifecycle owner, callback, light
 * listener and scan settings, the constructor copies them into one ScanOptions and creates an
 * MLCameraScanner from it. Every public method then forwards to that single scanner, so camera
 * start and stop, torch control and file decoding all share its state.
 */
package com.ralrevel.android.qrscan;

import android.content.Context;
import android.net.Uri;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.ralrevel.android.qrscan.base.AbsCameraScanner;
import com.ralrevel.android.qrscan.manager.AmbientLightManager.AmbientLightListener;
import com.ralrevel.android.qrscan.view.DHPreviewView;
import api.CameraScanner;
import api.ScanController;

public class QRScanner implements CameraScanner, ScanController {

    /**
     * Created once in the constructor; all interface methods delegate to it.
     */
    private final AbsCameraScanner scanner;

    private final ScanOptions options = new ScanOptions();

    /**
     * Every setting is optional except the preview view, whose context the constructor reads;
     * unset zoom limits stay 0 and unset formats stay null, which MLCameraScanner treats as
     * keeping its defaults.
     */
    public static final class Builder2 {

        private DHPreviewView previewView;
        private LifecycleOwner lifecycleOwner;
        private ScanCallback2 callback;
        private AmbientLightListener lightListener;
        private boolean beepEnabled;
        private Size targetSize;
        private int[] barcodeFormats;
        private float minZoom;
        private float maxZoom;
        private boolean autoZoom;

        public Builder2() {
        }

        public Builder2 withPreviewAndLifecycle(DHPreviewView previewView, LifecycleOwner lifecycleOwner) {
            this.previewView = previewView;
            this.lifecycleOwner = lifecycleOwner;
            return this;
        }

        public Builder2 setMinZoom(float value) {
            this.minZoom = value;
            return this;
        }

        public Builder2 setMaxZoom(float value) {
            this.maxZoom = value;
            return this;
        }

        public Builder2 setBeepEnabled(boolean value) {
            this.beepEnabled = value;
            return this;
        }

        public Builder2 setBarcodeFormats(int[] barcodeFormats) {
            this.barcodeFormats = barcodeFormats;
            return this;
        }

        public Builder2 setLightListener(AmbientLightListener listener) {
            this.lightListener = listener;
            return this;
        }

        public Builder2 setCallback(ScanCallback2 callback) {
            this.callback = callback;
            return this;
        }

        public Builder2 setTargetSize(Size targetSize) {
            this.targetSize = targetSize;
            return this;
        }

        public Builder2 setAutoZoom(boolean autoZoom) {
            this.autoZoom = autoZoom;
            return this;
        }

        /**
         * Each call builds a new QRScanner and so a new MLCameraScanner, which blocks until the
         * camera provider is ready and registers on the lifecycle.
         */
        public QRScanner build() {
            return new QRScanner(this);
        }
    }

    private QRScanner(Builder2 builder) {
        options.context = builder.previewView.getContext();
        options.previewView = builder.previewView;
        options.beepEnabled = builder.beepEnabled;
        options.autoZoom = builder.autoZoom;
        options.lifecycleOwner = builder.lifecycleOwner;
        options.callback = builder.callback;
        options.lightListener = builder.lightListener;
        options.targetSize = builder.targetSize;
        options.barcodeFormats = builder.barcodeFormats;
        options.minZoom = builder.minZoom;
        options.maxZoom = builder.maxZoom;

        // The callback reaches the scanner both inside options and through setCallback below; the
        // light listener reaches it only through setLightListener.
        scanner = new MLCameraScanner(options);
        if (options.callback != null) {
            scanner.setCallback(options.callback);
        }
        if (options.lightListener != null) {
            scanner.setLightListener(options.lightListener);
        }
    }

    /**
     * The camera runs only after this is called; building the scanner does not bind it.
     */
    @Override
    public void startCamera() {
        scanner.startCamera();
    }

    @Override
    public void stopCamera() {
        scanner.stopCamera();
    }

    @Override
    public boolean isTorchOn() {
        return scanner.isTorchOn();
    }

    @Override
    public void decodeFile(@NonNull Context context, @NonNull Uri uri, ScanCallback2 callback) {
        scanner.decodeFile(context, uri, callback);
    }

    @Override
    public void enableTorch(boolean torch) {
        scanner.enableTorch(torch);
    }

}
