/*
 * Stand-in for the QR scanner's camera view (com.mm.android.dhqrscanner): a small working
 * replacement that shows the back camera's preview and hands its frames to ZXing's QR code reader
 * (com.google.zxing) until one decodes, then gives the text to the listener and stops decoding. The
 * flash can be switched on and off; stopCamera releases the camera and destroy also drops the
 * listener. A page may attach and detach it with its lifecycle, take results through a
 * QrDecodeCallback, limit decoding to the area under a bound scan box, ask for the frame as a
 * bitmap with the result, and resume decoding after a result.
 */
package com.mm.android.dhqrscanner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import qrdecode.QrDecodeCallback;

@SuppressWarnings("deprecation")
public class DHScannerView extends BaseScannerView implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final SurfaceView surfaceView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private boolean surfaceReady;
    private boolean scanInRect;
    private View scanBoxView;
    private boolean scanRetBitmap;

    public DHScannerView(Context context) {
        this(context, null);
    }

    public DHScannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DHScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Opens the back camera and starts decoding its frames; does nothing if it cannot be opened. */
    public void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            return;
        }
        decodeThread = new HandlerThread("DHScannerView-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        if (surfaceReady) {
            startPreview(surfaceView.getHolder());
        }
    }

    public void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (decodeThread != null) {
            decodeThread.quitSafely();
            decodeThread = null;
            decodeHandler = null;
        }
    }

    public void destroy() {
        stopCamera();
        setHandleDecodeResuleListener(null);
    }

    /** Starts the camera for the page that shows this view. */
    public void attach(Activity activity) {
        startCamera();
    }

    /** Releases the camera and the listener when the page goes away. */
    public void detach(Activity activity) {
        destroy();
    }

    /** With true, and a scan box bound, only the part of the frame under the box is decoded. */
    public void setScanInRect(boolean scanInRect) {
        this.scanInRect = scanInRect;
    }

    public void bindScanBoxView(View scanBoxView) {
        this.scanBoxView = scanBoxView;
    }

    /** With true, each result carries the camera frame it was read from. */
    public void setScanRetBitmap(boolean scanRetBitmap) {
        this.scanRetBitmap = scanRetBitmap;
    }

    public void setDecodeListener(final QrDecodeCallback callback) {
        setHandleDecodeResuleListener(callback == null ? null : new HandleDecodeResultListener() {
            @Override
            public void handleDecodeResult(ScanResult result) {
                callback.onDecodeResult(result);
            }
        });
    }

    /** Decoding stops after a result; this asks for frames again. */
    public void resumeDecode() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    public void setFlashEnabled(boolean enabled) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(enabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            // The camera has no flash.
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.setOneShotPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            stopCamera();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stopCamera();
    }

    /** Decodes one preview frame off the main thread; asks for the next frame until one decodes. */
    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        Handler handler = decodeHandler;
        if (handler == null || data == null) {
            return;
        }
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        final Rect area = decodeArea(width, height);
        final boolean withBitmap = scanRetBitmap;
        handler.post(() -> {
            String text = decode(data, width, height, area);
            Bitmap bitmap = text != null && withBitmap ? toBitmap(data, width, height) : null;
            mainHandler.post(() -> {
                if (camera == null) {
                    return;
                }
                if (text != null) {
                    deliverResult(new ScanResult(text, bitmap));
                } else {
                    camera.setOneShotPreviewCallback(this);
                }
            });
        });
    }

    /**
     * The frame area to decode: the whole frame, or with scanInRect the part under the bound scan
     * box, scaled from this view's size to the frame's size.
     */
    private Rect decodeArea(int frameWidth, int frameHeight) {
        Rect whole = new Rect(0, 0, frameWidth, frameHeight);
        if (!scanInRect || scanBoxView == null || getWidth() == 0 || getHeight() == 0) {
            return whole;
        }
        int[] viewLocation = new int[2];
        int[] boxLocation = new int[2];
        getLocationInWindow(viewLocation);
        scanBoxView.getLocationInWindow(boxLocation);
        int left = boxLocation[0] - viewLocation[0];
        int top = boxLocation[1] - viewLocation[1];
        Rect area = new Rect(left * frameWidth / getWidth(), top * frameHeight / getHeight(),
                (left + scanBoxView.getWidth()) * frameWidth / getWidth(), (top + scanBoxView.getHeight()) * frameHeight / getHeight());
        if (!area.intersect(whole) || area.isEmpty()) {
            return whole;
        }
        return area;
    }

    private Bitmap toBitmap(byte[] yuv, int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new YuvImage(yuv, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, out);
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    private String decode(byte[] yuv, int width, int height, Rect area) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, area.left, area.top, area.width(), area.height(), false);
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
