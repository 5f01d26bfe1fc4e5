/*
 * Runs a live barcode scanner on the back camera with CameraX and also decodes barcodes from image
 * files, reporting hits through a ScanCallback2. The constructor does all setup once: it waits for
 * the camera provider, builds a Preview and an ImageAnalysis use case, and sends analysis frames
 * to a QRCodeAnalyser on a single worker thread. It also wires tap and pinch gestures on the
 * preview view and registers itself on the lifecycle. startCamera binds both use cases and stores
 * the resulting Camera, which focusAt, zoomTo, enableTorch, hasFlash and isTorchOn all read;
 * before that they do nothing or fall back.
 */
package com.ralrevel.android.qrscan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.Image;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.core.TorchState;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.ralrevel.android.qrscan.base.AbsCameraScanner;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.Barcode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class MLCameraScanner extends AbsCameraScanner {

    /**
     * Obtained synchronously in the constructor and used by startCamera and stopCamera to bind and
     * unbind.
     */
    ProcessCameraProvider cameraProvider;
    /**
     * Null until startCamera first binds; every camera-control method checks it and does nothing
     * or falls back while it is null.
     */
    private Camera camera;

    private final Preview preview;
    private final ImageAnalysis imageAnalysis;
    private final CameraSelector cameraSelector;
    /**
     * One thread, so analyze never runs for two frames at once; shut down in onDestroy.
     */
    private final ExecutorService analysisExecutor;
    private final LifecycleOwner lifecycleOwner;
    private final PreviewView previewView;
    private final ScanOptions options;
    private final QRCodeAnalyser analyser;
    /**
     * Tracks the double-tap toggle: false means the next double tap requests 1.5x, true means it
     * goes back to 1.0x.
     */
    private boolean zoomed;

    public MLCameraScanner(@NonNull ScanOptions options) {
        super(options.context);
        this.previewView = options.previewView.getTargetView();
        this.lifecycleOwner = options.lifecycleOwner;
        this.options = options;
        // Zero or negative values leave zoomLimits as they are, so a builder that never set them
        // keeps the inherited defaults.
        if (options.minZoom > 0) {
            zoomLimits.setMin(options.minZoom);
        }
        if (options.maxZoom > 0) {
            zoomLimits.setMax(options.maxZoom);
        }

        // 专用线程池
        analysisExecutor = Executors.newSingleThreadExecutor();
        // Requested here and awaited a few lines below, so the constructor blocks until CameraX is
        // initialised.
        cameraProviderFuture = ProcessCameraProvider.getInstance(previewView.getContext());

        analyser = new QRCodeAnalyser(options);
        tapListener = new TapListener();


        gestureDetector = new GestureDetector(previewView.getContext(), tapListener);
        pinchListener = new PinchZoomListener();
        scaleDetector = new ScaleGestureDetector(previewView.getContext(), pinchListener);

        // Feeds every touch to both detectors and returns true so the view keeps receiving the
        // whole gesture stream; taps focus, double taps toggle zoom, pinches scale it.
        previewView.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            scaleDetector.onTouchEvent(event);
            return true;
        });


        // Blocking get; an interrupt or an initialisation failure leaves the constructor as an
        // unchecked RuntimeException.
        try {
            cameraProvider = cameraProviderFuture.get();
        } catch (ExecutionException | InterruptedException e) {
            throw new RuntimeException(e);
        }

        // 构建 Preview
        preview = new Preview.Builder()
                .build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // 构建 CameraSelector
        cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

        // 构建 ImageAnalysis
        ImageAnalysis.Builder builder = new ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
        if (options.targetSize != null) {
            builder.setTargetResolution(options.targetSize);
        }

        // With STRATEGY_KEEP_ONLY_LATEST, frames that arrive while analyze is busy are dropped and
        // only the newest waits, so slow decoding lowers the scan rate instead of building a
        // backlog.
        imageAnalysis = builder.build();

        // callback is the field inherited from AbsCameraScanner; if it is already set, it replaces
        // the one the analyser took from options.callback.
        if (callback != null) {
            analyser.setCallback(callback);
        }

        imageAnalysis.setAnalyzer(analysisExecutor, analyser);

        // Registers this scanner as a lifecycle observer; onDestroy removes it again.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * Decodes one image file with the same barcode client used for live frames. If the file cannot
     * be read, the IOException is printed and passed to the callback's onError.
     */
    @Override
    public void decodeFile(@NonNull Context context, @NonNull Uri uri, ScanCallback2 callback) {
        try {
            InputImage inputImage = InputImage.fromFilePath(context, uri);

            analyser.decode(inputImage, callback);

        } catch (IOException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    @Override
    public void enableTorch(boolean enable) {
        // Ignored until a camera is bound, and when the bound camera reports no flash unit.
        if (camera != null && hasFlash()) {
            camera.getCameraControl().enableTorch(enable);
        }
    }

    /**
     * Answers from the bound camera when there is one; before startCamera it falls back to whether
     * the device declares the camera flash system feature.
     */
    public boolean hasFlash() {
        if (camera != null) {
            return camera.getCameraInfo().hasFlashUnit();
        } else {
            return previewView.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        }
    }

    /**
     * x and y are preview-view coordinates, which the view's metering point factory maps to a
     * metering point. The request is sent only when the camera reports the action as supported, so
     * on other devices taps have no effect.
     */
    public void focusAt(float x, float y) {
        if (camera != null) {
            MeteringPointFactory meteringPointFactory = previewView.getMeteringPointFactory();
            MeteringPoint meteringPoint = meteringPointFactory.createPoint(x, y);
            FocusMeteringAction action = new FocusMeteringAction.Builder(meteringPoint).build();
            if (camera.getCameraInfo().isFocusMeteringSupported(action)) {

                camera.getCameraControl().startFocusAndMetering(action);
                new StringBuilder().append("startFocusAndMetering: ").append(x).append(",").append(y);
            }
        }
    }

    /**
     * Latest value of the camera's zoom LiveData; null when no camera is bound or no value has
     * been posted yet.
     */
    @Nullable
    private ZoomState queryZoomState() {
        if (camera != null) {
            return camera.getCameraInfo().getZoomState().getValue();
        } else {
            return null;
        }
    }


    /**
     * Clamps the request to the camera's own range: with a range of 1.0 to 8.0, 10 becomes 8.0 and
     * 0.5 becomes 1.0. Does nothing when no zoom state is available.
     */
    public void zoomTo(float zoomRatio) {
        ZoomState zoomState = queryZoomState();
        if (zoomState != null) {
            float maxZoomRatio = zoomState.getMaxZoomRatio();
            float minZoomRatio = zoomState.getMinZoomRatio();
            float target = Math.max(Math.min(zoomRatio, maxZoomRatio), minZoomRatio);
            camera.getCameraControl().setZoomRatio(target);
        }
    }

    /**
     * Stops observing the lifecycle, shuts down the analysis thread (already queued work may still
     * run), closes the barcode client and closes the beep manager if there is one.
     */
    @Override
    public void onDestroy() {
        lifecycleOwner.getLifecycle().removeObserver(this);
        analysisExecutor.shutdown();
        analyser.release();
        if (beepManager != null) {
            beepManager.close();
        }
    }

    /**
     * CameraX analyzer that turns each frame into a InputImage, runs the barcode client on it and
     * converts hits into ScanResult2 objects for the callback; decodeFile uses its decode method.
     */
    public class QRCodeAnalyser implements ImageAnalysis.Analyzer {

        private BarcodeScanner scanner;
        /**
         * Starts as options.callback; setCallback may replace it.
         */
        private ScanCallback2 callback;
        private ScanOptions options;

        public QRCodeAnalyser(ScanOptions options) {
            this.callback = options.callback;
            this.options = options;

            BarcodeScannerOptions.Builder builder = new BarcodeScannerOptions.Builder();
            // When formats are given, the first entry is passed separately and the whole array
            // after it, so the array must hold at least one entry; without formats the builder
            // gets 0.
            if (options.barcodeFormats != null) {
                builder.setBarcodeFormats(options.barcodeFormats[0], options.barcodeFormats);
            } else {
                builder.setBarcodeFormats(0);
            }

            // Stays open for the analyser's lifetime and is closed by release.
            scanner = BarcodeScanning.getClient(builder.build());
        }

        /**
         * Copies every barcode field into a ScanResult2 and records the width and height of the
         * image the barcode was found in.
         */
        private ScanResult2 buildScanResult(@NonNull Barcode barcode, int imgWidth, int imgHeight) {
            ScanResult2 result = new ScanResult2();
            result.setBoundingBox(barcode.getBoundingBox());
            result.setCornerPoints(barcode.getCornerPoints());
            result.setDisplayValue(barcode.getDisplayValue());
            result.setFormatType(barcode.getFormat());
            result.setRawBytes(barcode.getRawBytes());
            result.setRawValue(barcode.getRawValue());
            result.setImgWidth(imgWidth);
            result.setImgHeight(imgHeight);
            return result;
        }

        /**
         * Each frame must be closed exactly once: here on the null-image path, otherwise in the
         * completion listener after the success or failure handler. Until a frame is closed,
         * CameraX delivers no new one to the analyzer.
         */
        @SuppressLint("UnsafeOptInUsageError")
        @Override
        public void analyze(@NonNull final ImageProxy imageProxy) {
            @SuppressLint("UnsafeOptInUsageError")
            Image mediaImage = imageProxy.getImage();
            if (mediaImage == null) {
                imageProxy.close();
                return;
            }

            // Passes the frame's rotation so the detector works on the upright image.
            InputImage image = InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());

            scanner
                    .process(image)
                    .addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
                        @Override
                        public void onSuccess(List<Barcode> barcodes) {
                            // A null or empty list means no barcode in this frame and nothing is
                            // reported, so for live frames the callback only hears about hits.
                            if (barcodes != null && !barcodes.isEmpty()) {
                                List<ScanResult2> scanResults = new ArrayList<>();
                                for (Barcode barcode : barcodes) {
                                    // The frame's unrotated dimensions as reported by the
                                    // ImageProxy.
                                    ScanResult2 result = buildScanResult(barcode, imageProxy.getWidth(), imageProxy.getHeight());
                                    scanResults.add(result);
                                }
                                if (callback != null) {
                                    // The beep sounds only when a callback is set to receive the
                                    // results.
                                    if (beepManager != null) {
                                        beepManager.playBeep();
                                    }
                                    // The bitmap is a snapshot of what the preview view shows, not
                                    // the analysed frame itself.
                                    callback.onScanned(previewView.getBitmap(), scanResults);

                                }
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        // Detector failures are passed on per frame, so a persistent error can
                        // reach onError once for every analysed frame.
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            if (callback != null) {
                                callback.onError(e);
                            }
                        }
                    })
                    .addOnCompleteListener(new OnCompleteListener<List<Barcode>>() {
                        @Override
                        public void onComplete(@NonNull Task<List<Barcode>> task) {
                            // Runs after success or failure, releasing the frame so the next one
                            // can be delivered.
                            imageProxy.close();
                        }
                    });
        }

        /**
         * Unlike analyze, it uses the callback passed per call rather than the analyser's own,
         * never beeps and passes a null bitmap.
         */
        @SuppressLint("UnsafeOptInUsageError")
        public void decode(@NonNull final InputImage image, ScanCallback2 callback) {
            scanner
                    .process(image)
                    .addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
                        @Override
                        public void onSuccess(List<Barcode> barcodes) {

                            if (barcodes != null && !barcodes.isEmpty()) {
                                List<ScanResult2> scanResults = new ArrayList<>();
                                for (Barcode barcode : barcodes) {
                                    ScanResult2 result = buildScanResult(barcode, image.getWidth(), image.getHeight());
                                    scanResults.add(result);
                                }
                                if (callback != null) {
                                    callback.onScanned(null, scanResults);
                                }

                            } else {
                                // For files a miss is still reported, as onScanned with null
                                // results, so the caller hears back on both hits and misses.
                                if (callback != null) {
                                    callback.onScanned(null, null);
                                }
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            if (callback != null) {
                                callback.onError(e);
                            }
                        }
                    });
        }


        /**
         * Called from onDestroy after the analysis executor has been shut down.
         */
        public void release() {
            scanner.close();
        }

        /**
         * Replaces the callback used by analyze; decode takes its own.
         */
        public void setCallback(ScanCallback2 callback) {
            this.callback = callback;
        }
    }

    ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    TapListener tapListener;
    GestureDetector gestureDetector;
    PinchZoomListener pinchListener;
    ScaleGestureDetector scaleDetector;

    /**
     * A single tap focuses and meters at the tap position; a double tap toggles between 1.0x and
     * 1.5x through zoomTo, so both ratios are still clamped to the camera's range.
     */
    public class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
            focusAt(e.getX(), e.getY());
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(@NonNull MotionEvent e) {
            if (zoomed) {
                zoomTo(1.0f);
            } else {
                zoomTo(1.5f);
            }
            zoomed = !zoomed;
            return super.onDoubleTap(e);
        }
    }

    public class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        /**
         * Multiplies the current ratio by the gesture's incremental scale factor: at 2.0 a factor
         * of 1.1 requests 2.2, which zoomTo then clamps. Returning true consumes the factor, so
         * the next one is measured from this event; returns false when no zoom state exists.
         */
        @Override
        public boolean onScale(@NonNull ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            new StringBuilder().append("onScale: ").append(scaleFactor);
            ZoomState zoomState = queryZoomState();
            if (zoomState != null) {
                new StringBuilder().append("zoomState: ").append(zoomState.getZoomRatio());
                float source = zoomState.getZoomRatio();
                float target = source * scaleFactor;
                zoomTo(target);
                return true;
            }
            return false;
        }
    }

    /**
     * Unbinds first when a camera was bound before, so a second call rebinds instead of binding
     * the use cases twice. Binding to lifecycleOwner lets CameraX open and close the camera with
     * that lifecycle.
     */
    @Override
    public void startCamera() {
        if (camera != null) {
            cameraProvider.unbindAll();
        }
        camera = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis);
    }

    /**
     * Unbinds all use cases; the camera field keeps its old value, so the next startCamera unbinds
     * again before rebinding.
     */
    @Override
    public void stopCamera() {
        cameraProvider.unbindAll();
    }

    /**
     * Reads the torch LiveData; false when no camera is bound or no value has been posted yet.
     */
    @Override
    public boolean isTorchOn() {
        boolean result = false;
        if (camera != null) {
            Integer value = camera.getCameraInfo().getTorchState().getValue();
            if (value != null) {
                result = value == TorchState.ON;
            }
        }
        return result;
    }
}
