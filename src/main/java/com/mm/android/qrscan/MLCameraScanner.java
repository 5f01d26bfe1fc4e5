/*
 * Drives a back-camera preview and a frame-by-frame barcode decoder on one PreviewView. The
 * constructor waits for the camera provider and points a Preview at the view's surface. It hands
 * ImageAnalysis frames to QRCodeAnalyser on a single worker thread and registers with the
 * lifecycle owner. Nothing reaches the camera until startCamera binds both use cases; before that
 * camera is null, so torch, focus and zoom calls do nothing. Taps and pinches on the view go
 * through two gesture detectors into focusAt and setZoom.
 */
package com.mm.android.qrscan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.Image;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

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
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.mm.android.qrscan.base.AbsCameraScanner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * zoomConfig, callback and beepManager are not declared here; they come from AbsCameraScanner.
 */
class MLCameraScanner extends AbsCameraScanner {


  // 预览显示的视图
  private final PreviewView previewView;
  private final LifecycleOwner lifecycleOwner;
  private final ScannerConfig config;
  private final ExecutorService executor;
  private final Preview preview; // 用于接收相机数据，并将其发送到预览界面

  private boolean zoomed = false;

  private Camera camera; // 相机实例，可以执行聚焦、缩放、开启与关闭闪光灯操作

  ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
  GestureListener gestureListener;
  GestureDetector gestureDetector;
  ScaleListener scaleListener;
  ScaleGestureDetector scaleDetector;

  private final ImageAnalysis imageAnalysis;

  ProcessCameraProvider cameraProvider;

  private final CameraSelector cameraSelector;

  private final QRCodeAnalyser analyser;

  /**
   * Requires config.previewView and config.lifecycleOwner; the view supplies the context for the
   * provider and for both gesture detectors.
   */
  public MLCameraScanner(@NonNull ScannerConfig config) {
    super(config.context);
    this.previewView = config.previewView.getTargetView();
    this.lifecycleOwner = config.lifecycleOwner;
    this.config = config;
    // A limit of zero or below leaves zoomConfig as the base class set it.
    if (config.minZoom > 0) {
      zoomConfig.setMinZoom(config.minZoom);
    }
    if (config.maxZoom > 0) {
      zoomConfig.setMaxZoom(config.maxZoom);
    }
    this.executor = Executors.newSingleThreadExecutor();
    this.cameraProviderFuture = ProcessCameraProvider.getInstance(previewView.getContext());
    analyser = new QRCodeAnalyser(config);
    gestureListener = new GestureListener();
    gestureDetector = new GestureDetector(previewView.getContext(), gestureListener);
    scaleListener = new ScaleListener();
    scaleDetector = new ScaleGestureDetector(previewView.getContext(), scaleListener);
    // Both detectors see every event, so taps and pinches are tracked together; returning true
    // claims the whole gesture, so the view's own click handling never runs.
    previewView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        return true;
      }
    });
    // get() blocks the calling thread until the provider is ready, and either failure leaves the
    // constructor as an unchecked RuntimeException.
    try {
      this.cameraProvider = cameraProviderFuture.get();
    } catch (ExecutionException | InterruptedException e) {
      throw new RuntimeException(e);
    }

    preview = new Preview.Builder().build();
    preview.setSurfaceProvider(previewView.getSurfaceProvider());

    this.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

    // Keep-only-latest drops frames that arrive while one is still open and keeps just the newest,
    // so slow decoding lowers the frame rate instead of building a queue.
    ImageAnalysis.Builder builder = new ImageAnalysis.Builder()
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
    if (config.targetSize != null) {
      builder.setTargetResolution(config.targetSize);
    }
    imageAnalysis = builder.build();
    // The analyser already took config.callback; this replaces it only when the base class holds a
    // non-null callback at this point.
    if (callback != null) {
      analyser.setCallback(callback);
    }
    imageAnalysis.setAnalyzer(executor, analyser);
    lifecycleOwner.getLifecycle().addObserver(this);
  }

  @Nullable
  private ZoomState getZoomState2() {
    if (camera != null) {
      return  camera.getCameraInfo().getZoomState().getValue();
    }
    return null;
  }

  @Override
  public void enableTorch(boolean torch) {
    if (camera != null && hasFlash()) {
      camera.getCameraControl().enableTorch(torch);
    }
  }

  /**
   * After binding, the bound camera answers; before it, the device-wide feature flag does, which
   * may not match the back camera.
   */
  public boolean hasFlash() {
    if (camera != null) {
      return camera.getCameraInfo().hasFlashUnit();
    }
    Context context = previewView.getContext();
    return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
  }

  /**
   * x and y are view coordinates that the view's metering point factory maps into camera space; an
   * action the camera does not support is skipped.
   */
  public void focusAt(float x, float y) {
    if (camera != null) {
      MeteringPointFactory factory = previewView.getMeteringPointFactory();
      MeteringPoint point = factory.createPoint(x, y);
      FocusMeteringAction action = new FocusMeteringAction.Builder(point).build();
      if (camera.getCameraInfo().isFocusMeteringSupported(action)) {
        camera.getCameraControl().startFocusAndMetering(action);
        StringBuilder sb = new StringBuilder();
        sb.append("startFocusAndMetering: ").append(x).append(",").append(y);
      }
    }
  }

  /**
   * Clamps into the camera's range: with min 1 and max 8, a request of 10 sets 8 and a request of
   * 0.5 sets 1. camera is non-null here because a zoom state came back.
   */
  public void setZoom(float zoomRatio) {
    ZoomState zoomState = getZoomState2();
    if (zoomState != null) {
      float maxZoom = zoomState.getMaxZoomRatio();
      float minZoom = zoomState.getMinZoomRatio();
      float zoom = Math.max(Math.min(zoomRatio, maxZoom), minZoom);
      camera.getCameraControl().setZoomRatio(zoom);
    }
  }

  /**
   * The camera is not unbound here; CameraX releases a lifecycle-bound camera when that lifecycle
   * is destroyed.
   */
  @Override
  public void onDestroy() {
    lifecycleOwner.getLifecycle().removeObserver(this);
    executor.shutdown();
    analyser.close();
    if (beepManager != null) {
      beepManager.close();
    }
  }

  /**
   * unbindAll clears every use case on the process-wide provider, not only this scanner's, before
   * preview and analysis are bound again.
   */
  @Override
  public void startCamera() {
    if (camera != null) {
      cameraProvider.unbindAll();
    }
    camera = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis);
  }

  @Override
  public void stopCamera() {
    cameraProvider.unbindAll();
  }

  public class QRCodeAnalyser implements ImageAnalysis.Analyzer {

    private ScanCallback2 callback;

    private ScannerConfig config;

    private BarcodeScanner scanner;

    /**
     * A non-null hintFormats needs at least one element, since element 0 is read before the array
     * is passed on.
     */
    public QRCodeAnalyser(ScannerConfig config) {
       callback = config.callback;
       this.config = config;
       com.google.mlkit.vision.barcode.BarcodeScannerOptions.Builder builder = new com.google.mlkit.vision.barcode.BarcodeScannerOptions.Builder();
      if (config.hintFormats != null) {
        builder.setBarcodeFormats(config.hintFormats[0], config.hintFormats);
      } else {
        builder.setBarcodeFormats(0);
      }
       scanner = com.google.mlkit.vision.barcode.BarcodeScanning.getClient(builder.build());
    }


    private BarcodeResult toResult(@NonNull Barcode barcode, int w, int h) {
      BarcodeResult result = new BarcodeResult();
      result.setBoundingBox(barcode.getBoundingBox());
      result.setCornerPoints(barcode.getCornerPoints());
      result.setDisplayValue(barcode.getDisplayValue());
      result.setFormat(barcode.getFormat());
      result.setRawBytes(barcode.getRawBytes());
      result.setRawValue(barcode.getRawValue());
      result.setImageWidth(w);
      result.setImageHeight(h);
      return result;
    }

    @SuppressLint("UnsafeOptInUsageError")
    @Override
    public void analyze(@NonNull ImageProxy proxy) {
      // A frame with no image is closed at once, since an open ImageProxy holds back every later
      // frame.
      Image image = proxy.getImage();
      if(image == null) {
        proxy.close();
        return;
      }
      com.google.mlkit.vision.common.InputImage input =
          com.google.mlkit.vision.common.InputImage.fromMediaImage(
              image, proxy.getImageInfo().getRotationDegrees());
      // Decoding is asynchronous: analyze returns now while proxy stays open until the task
      // completes, so at most one frame is in flight.
      Task<List<Barcode>> result = scanner.process(input);
      result.addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
        @Override
        public void onSuccess(List<Barcode> barcodes) {
          if (barcodes == null || barcodes.isEmpty()) {
            return;
          }
          List<BarcodeResult> list = new ArrayList<>();
          for (Barcode b : barcodes) {
            list.add(toResult(b, proxy.getWidth(), proxy.getHeight()));
          }
          if (callback != null) {
            if (beepManager != null) {
              beepManager.playBeep();
            }
            // Listeners added without an executor run on the main thread, which
            // PreviewView.getBitmap requires; the bitmap is the on-screen preview, not the
            // analysed frame.
            Bitmap bitmap = previewView.getBitmap();
            callback.onResult(bitmap, list);
          }
        }
      }).addOnFailureListener(new OnFailureListener() {
        @Override
        public void onFailure(@NonNull Exception e) {
          if (callback != null) {
            callback.onError(e);
          }
        }
      }).addOnCompleteListener(new OnCompleteListener<List<Barcode>>() {
        @Override
        public void onComplete(@NonNull Task<List<Barcode>> task) {
          // Runs after success and failure alike, so each frame is closed once and the next can be
          // delivered.
          proxy.close();
        }
      });
    }

    public void close() { scanner.close();}

    public void setCallback(ScanCallback2 callback) {
      this.callback = callback;
    }
  }

  public class GestureListener extends GestureDetector.SimpleOnGestureListener {


    @Override
    public boolean onDoubleTap(@NonNull MotionEvent e) {
      // Toggles between ratio 1 and 1.5, both clamped by setZoom; the flag flips even when no
      // camera is bound.
      if (zoomed) {
        setZoom(1);
      } else {
        setZoom(1.5f);
      }
      zoomed = !zoomed;
      return super.onDoubleTap(e);
    }

    @Override
    public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
      // Fires only after the double-tap timeout, so a double tap does not also refocus.
      float x = e.getX();
      float y = e.getY();
      focusAt(x, y);
      return super.onSingleTapConfirmed(e);
    }
  }

  public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    @Override
    public boolean onScale(@NonNull ScaleGestureDetector detector) {
      float scale = detector.getScaleFactor();
      StringBuilder sb = new StringBuilder();
      sb.append("onScale: ").append(scale);
      ZoomState zoomState = getZoomState2();
      if (zoomState != null) {
        StringBuilder s = new StringBuilder();
        s.append("zoomState: ").append(zoomState.getZoomRatio());
        float ratio = zoomState.getZoomRatio();
        setZoom(ratio * scale);
        return true;
      }
      return false;
    }
  }
}
