/*
 * Base of the camera scanners: holds what every scanner shares (the context, the camera provider
 * future, the tap and pinch detectors, the result callback, the optional beep and the zoom
 * limits), watches ambient light for a light listener, and observes the owner's lifecycle so the
 * scanner is released when the owner is destroyed.
 */
package com.ralrevel.android.qrscan.base;

import android.content.Context;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.common.util.concurrent.ListenableFuture;
import com.ralrevel.android.qrscan.ScanCallback2;
import com.ralrevel.android.qrscan.manager.AmbientLightManager;
import com.ralrevel.android.qrscan.manager.BeepManager;

public abstract class AbsCameraScanner implements LifecycleObserver {
    protected final Context context;
    protected final ZoomLimits zoomLimits = new ZoomLimits();
    protected ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    protected GestureDetector.SimpleOnGestureListener tapListener;
    protected GestureDetector gestureDetector;
    protected ScaleGestureDetector.SimpleOnScaleGestureListener pinchListener;
    protected ScaleGestureDetector scaleDetector;
    protected ScanCallback2 callback;
    /**
     * Null unless a scanner turns the beep on.
     */
    protected BeepManager beepManager;
    private AmbientLightManager lightManager;

    protected AbsCameraScanner(Context context) {
        this.context = context;
    }

    public void setCallback(ScanCallback2 callback) {
        this.callback = callback;
    }

    public void setLightListener(AmbientLightManager.AmbientLightListener listener) {
        if (lightManager != null) {
            lightManager.stop();
        }
        lightManager = new AmbientLightManager(context, listener);
        lightManager.start();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (lightManager != null) {
            lightManager.stop();
        }
    }

    public abstract void startCamera();

    public abstract void stopCamera();

    public abstract boolean isTorchOn();

    public abstract void enableTorch(boolean enable);

    public abstract void decodeFile(@NonNull Context context, @NonNull Uri uri, ScanCallback2 callback);

    /**
     * The zoom range a scanner may use; 0 leaves a limit unset.
     */
    public static class ZoomLimits {
        private float min;
        private float max;

        public void setMin(float min) {
            this.min = min;
        }

        public void setMax(float max) {
            this.max = max;
        }

        public float getMin() {
            return min;
        }

        public float getMax() {
            return max;
        }
    }
}
