/*
 * A QR-scanning view that wires a QRScanner camera preview to SmbScanOverlayView and reports
 * results through a caller-supplied ScanCallback2. init must run first, because it builds the
 * scanner and takes the callback from ScanOptions. On each scan, scanListener stops the preview,
 * hides the controls and maps the barcode boxes into overlay coordinates with the current
 * resultMapper. The mapper and successListener are swapped per mode: resetScan selects the
 * live-camera mapper with a no-op listener, and scanImage selects the letterbox mapper with a
 * listener that also shows the chosen picture. The overlay reports cancel, result taps and flash
 * toggles back through OverlayOperator, which restarts scanning, forwards the code or drives the
 * torch.
 */
package com.ralrevel.add_device.ui.scan;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.ralrevel.LifecycleUtilsKt;
import com.ralrevel.add_device.AddDeviceViewIds;
import com.ralrevel.add_device.Layout2;
import com.ralrevel.add_device.databinding.SmbAddDeviceQrScannerViewBinding;
import com.ralrevel.add_device.ui.view.AddDeviceCommonTitle;
import com.ralrevel.android.qrscan.QRScanner;
import com.ralrevel.android.qrscan.ScanResult2;
import com.ralrevel.android.qrscan.manager.AmbientLightManager;
import com.ralrevel.android.qrscan.view.DHPreviewView;

import com.ralrevel.add_device.utils.TaskExecutor;
import logging.AppLogger;
import scanresult.ScanResultRect;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class SmbQrScannerView extends ConstraintLayout {

    private ImageView imageView;

    private SmbAddDeviceQrScannerViewBinding binding;
    private ScanOptions options;
    private QRScanner scanner;
    private ScanCallback2 callback;
    /**
     * Starts null and is set only by resetScan, resetCallbacks or scanImage, so one of them must
     * run before a non-empty scan result arrives.
     */
    private ResultMapper resultMapper;
    private SuccessListener successListener;

    private SmbScanOverlayView overlayView;

    /**
     * Holds the last frame delivered with a scan result, which is also what the image view shows.
     */
    private Bitmap bitmap;

    /**
     * Maps boxes from an image shown fit-centre (whole image visible, scaled uniformly, centred)
     * onto the overlay, as used for album pictures.
     */
    private final ResultMapper fullSizeMapper = new ResultMapper() {
        @Override
        public List<ScanResultRect> map(List<ScanResult2> results) {
            List<ScanResultRect> list = new ArrayList<>();
            for (ScanResult2 result : results) {

                float imageWidth = result.getImgWidth();
                float imageHeight = result.getImgHeight();
                float viewWidth = overlayView.getWidth();
                float viewHeight = overlayView.getHeight();

                float resultWidth, resultHeight;

                // Example: a 1000x500 image in a 1080x1920 view has aspect 2 against 0.5625, so
                // width is the limit: resultWidth 1080, resultHeight 540, both scales 1.08.
                if (imageWidth / imageHeight > viewWidth / viewHeight) {
                    resultWidth = viewWidth;
                    resultHeight = imageHeight * viewWidth / imageWidth;
                } else {
                    resultWidth = imageWidth * viewHeight / imageHeight;
                    resultHeight = viewHeight;
                }

                float yScale = resultHeight / imageHeight;
                float xScale = resultWidth / imageWidth;

                RectF rf = new RectF();
                rf.left = result.getBoundingBox().left * xScale;
                rf.top = result.getBoundingBox().top * yScale;
                rf.right = result.getBoundingBox().right * xScale;
                rf.bottom = result.getBoundingBox().bottom * yScale;

                // Centres the scaled image, so in that example every box shifts down by 960 - 270
                // = 690 px and not sideways.
                rf.offset(
                        0.5f * viewWidth - 0.5f * resultWidth,
                        0.5f * viewHeight - 0.5f * resultHeight
                );

                list.add(new ScanResultRect(rf, result.getDisplayValue()));
            }

            return list;
        }
    };

    /**
     * Maps boxes from live camera frames by stretching each axis to fill the overlay separately,
     * with no centring offset.
     */
    private final ResultMapper orientedMapper = new ResultMapper() {
        @Override
        public List<ScanResultRect> map(List<ScanResult2> results) {
            List<ScanResultRect> list = new ArrayList<>();
            for (ScanResult2 result : results) {

                float resultWidth, yScale, xScale;
                // In portrait the frame's width is scaled against the overlay height and its
                // height against the overlay width; for a 1280x720 frame on a 1080x1920 overlay
                // both scales come out as 1.5.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 横屏
                    yScale = overlayView.getHeight() / (float) result.getImgHeight();
                    resultWidth = overlayView.getWidth();
                    xScale = resultWidth / result.getImgWidth();
                } else {
                    // 竖屏
                    yScale = overlayView.getHeight() / (float) result.getImgWidth();
                    resultWidth = overlayView.getWidth();
                    xScale = resultWidth / result.getImgHeight();
                }

                RectF rf = new RectF();
                rf.left = result.getBoundingBox().left * xScale;
                rf.top = result.getBoundingBox().top * yScale;
                rf.right = result.getBoundingBox().right * xScale;
                rf.bottom = result.getBoundingBox().bottom * yScale;

                list.add(new ScanResultRect(rf, result.getDisplayValue()));
            }

            return list;
        }
    };

    /**
     * Runs once per recognition, either from the live preview or from scanImage.
     */
    private final com.ralrevel.android.qrscan.ScanCallback2 scanListener = new com.ralrevel.android.qrscan.ScanCallback2() {
        @Override
        public void onScanned(@Nullable Bitmap image, List<ScanResult2> results) {
            // A null list marks a failed recognition; an empty list still freezes the view but
            // draws no markers.
            if (results == null) {
                callback.onError(new Exception("识别失败"));
                return;
            }

            bitmap = image;
            if (bitmap != null) {
                showImageView();
                imageView.setImageBitmap(bitmap);
            }

            // Freezes the camera and hides the controls before showing results, so further frames
            // cannot replace the result on screen.
            scanner.stopCamera();
            overlayView.setVisibility(VISIBLE);
            setControlViewsVisible(false);

            // For scanImage this shows the picked image and loads it in the background; after
            // resetScan it does nothing, and after resetCallbacks it is skipped.
            if (successListener != null) {
                successListener.onSuccess();
            }

            if (!results.isEmpty()) {
                // Only a single result is reported at once; with several, the user must tap a
                // marker, which reaches onResultClick in initViews.
                if (callback != null && results.size() == 1) {
                    callback.onResult(results.get(0).getDisplayValue());
                }

                // setRectList darkens the overlay, stops the scan line and, for more than one
                // rect, starts the marker pulse.
                List<ScanResultRect> rfList = resultMapper.map(results);

                overlayView.setRectList(rfList);

            }
        }

        @Override
        public void onError(Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e);
            }
        }
    };

    /**
     * The overlay shows the flash button only while tooDark or the torch is on, so this drives the
     * low-light hint.
     */
    private final AmbientLightManager.AmbientLightListener lightListener = new AmbientLightManager.AmbientLightListener() {
        @Override
        public void onLightChanged(boolean tooDark, float currentAmbientLight) {
            overlayView.setVisibility(VISIBLE);
            overlayView.setTipsVisible(tooDark);
        }
    };

    /**
     * Inflates the layout into this view and connects the overlay and button clicks; it must run
     * before any method that uses binding or overlayView.
     */
    private void initViews(Context context, AttributeSet attributeset) {
        View view = LayoutInflater.from(context)
                .inflate(Layout2.smb_add_device_qr_scanner_view, this);

        binding = SmbAddDeviceQrScannerViewBinding.bind(view);

        overlayView = binding.scanOverlayView;
        overlayView.setiScannerOverlayOperator(new SmbScanOverlayView.OverlayOperator() {
            @Override
            public void onCancelClick() {
                // Cancel drops the frozen image and goes back to live scanning by resetting the
                // mapper and listener and restarting the preview.
                hideImageView();
                restartScan();
            }

            @Override
            public void onResultClick(ScanResultRect result2) {
                if (callback != null) {
                    AppLogger.INSTANCE.info("406176", "YLQrScannerView === setiScannerOverlayOperator === code：" + result2.value);
                    callback.onResult(result2.value);
                }
            }

            @Override
            public boolean onFlashToggle(boolean flashOn) {
                // The overlay passes its current state, so this asks for the opposite and returns
                // what the torch actually reports, which the overlay then adopts.
                scanner.enableTorch(!flashOn);
                return scanner.isTorchOn();
            }
        });

        binding.commonTitle.setOnTitleClickListener(this::onTitleClick);
        binding.addManualIcon.setOnClickListener(this::onManualIconClick);
        binding.addPictureIcon.setOnClickListener(this::onScanClick);
        binding.qrNotFoundTipText.setOnClickListener(this::onTipTextClick);
    }

    /**
     * INVISIBLE rather than GONE keeps the views' space, so the layout does not reflow while a
     * result is shown.
     */
    private void setControlViewsVisible(boolean visible) {
        findViewById(AddDeviceViewIds.controls).setVisibility(visible ? VISIBLE : INVISIBLE);
        findViewById(AddDeviceViewIds.tips).setVisibility(visible ? VISIBLE : INVISIBLE);
        ((AddDeviceCommonTitle) findViewById(AddDeviceViewIds.common_title)).setRightVisible(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * The image view is looked up lazily on first use and cached.
     */
    private void showImageView() {
        if (imageView == null) {
            imageView = findViewById(AddDeviceViewIds.image);
        }
        imageView.setVisibility(VISIBLE);
    }

    private void hideImageView() {
        // Nothing to hide if the image view was never looked up; clearing the bitmap also drops
        // the view's reference to the old frame.
        if (imageView == null) return;
        imageView.setVisibility(GONE);
        imageView.setImageBitmap(null);
    }

    /**
     * Index 0 of the title goes to onFlashClick and index 1 to onTitleRightClick; other indexes
     * are ignored.
     */
    private void onTitleClick(int index) {
        if (index == 0) {
            callback.onFlashClick(binding.commonTitle);
        } else if (index == 1) {
            callback.onTitleRightClick(binding.commonTitle);
        }
    }

    /**
     * The manual-add icon, picture icon and tip text forward to onTitleLeftClick, onAlbumClick and
     * onBackClick respectively.
     */
    private void onManualIconClick(View view) {
        callback.onTitleLeftClick(view);
    }

    private void onScanClick(View view) {
        callback.onAlbumClick(view);
    }

    private void onTipTextClick(View view) {
        callback.onBackClick(view);
    }

    /**
     * Returns to live-camera mode without restarting the preview; restartScan adds that step.
     */
    public void resetScan() {
        resultMapper = orientedMapper;
        // A no-op listener rather than null, so onScanned still takes the listener branch but does
        // nothing there.
        successListener = SmbQrScannerView::doNothing;
        overlayView.startScanAnimation();
        hideImageView();
        setControlViewsVisible(true);
    }

    public void restartScan() {
        resetScan();
        startPreview();
    }

    /**
     * Like resetScan, but leaves resultMapper and successListener as they are.
     */
    public void showScanView() {
        overlayView.startScanAnimation();
        hideImageView();
        setControlViewsVisible(true);
    }

    public void startPreview() {
        scanner.startCamera();
    }

    /**
     * Decodes a picture by URI instead of a camera frame; boxes are mapped fit-centre because the
     * picture is shown whole in the image view.
     */
    public void scanImage(@NonNull Context context, @NonNull Uri uri) {
        resultMapper = fullSizeMapper;
        successListener = new SuccessListener() {
            @Override
            public void onSuccess() {
                // Runs only after a non-null result, so the image view appears then and the full
                // picture replaces the frame set by onScanned once it loads.
                showImageView();
                loadImageAsync(imageView, uri);
            }
        };
        scanner.decodeFile(context, uri, scanListener);
    }

    public void stopPreview() {
        scanner.stopCamera();
    }

    public SmbQrScannerView(@NonNull Context context) {
        this(context, null);
    }

    public SmbQrScannerView(@NonNull Context context, @Nullable AttributeSet attributeset) {
        this(context, attributeset, 0);
    }

    public SmbQrScannerView(@NonNull Context context, @Nullable AttributeSet attributeset, int defStyleAttr) {
        this(context, attributeset, defStyleAttr, 0);
    }

    public SmbQrScannerView(@NonNull Context context, @Nullable AttributeSet attributeset, int defStyleAttr, int defStyleRes) {
        super(context, attributeset, defStyleAttr);
        initViews(context, attributeset);
    }

    public void setCallback(ScanCallback2 callback2) {
        callback = callback2;
    }

    /**
     * Clears successListener, so onScanned skips it, and restores the live-camera mapper.
     */
    public void resetCallbacks() {
        resultMapper = orientedMapper;
        successListener = null;
    }

    /**
     * Must be called before startPreview, stopPreview or scanImage, because those use the scanner
     * created here.
     */
    public void init(ScanOptions options) {
        this.options = options;
        LifecycleOwner owner = ScanOptions.getLifecycleOwner(options);
        setCallback(ScanOptions.getCallback(options));
        // The scanner is bound to the preview view and the lifecycle owner, and delivers frames,
        // results and light changes to scanListener and lightListener.
        scanner = new QRScanner.Builder2()
                .withPreviewAndLifecycle((DHPreviewView) findViewById(AddDeviceViewIds.preview_view), owner)
                .setBarcodeFormats(ScanOptions.getFormats(options))
                .setCallback(scanListener)
                .setMaxZoom(45f)
                .setMinZoom(100f)
                .setLightListener(lightListener)
                .setTargetSize(ScanOptions.getSize(options))
                .setBeepEnabled(ScanOptions.isAutoFocus(options))
                .setAutoZoom(ScanOptions.isTorchEnabled(options))
                .build();
        // Registers updateFlashState in the fourth of the six hook slots, with the others null, so
        // the flash button is resynced with the torch on that lifecycle event.
        LifecycleUtilsKt.observeLifecycle(owner,
                null,
                null,
                this::updateFlashState,
                null,
                null,
                null);
    }

    // Syncs the flash button with the scanner's torch state.
    private Unit updateFlashState() {
        // The checks cover a lifecycle call that comes before initViews or init has set these
        // fields.
        if (overlayView != null && scanner != null) {
            overlayView.setFlashLightOn(scanner.isTorchOn());
        }
        return null;
    }

    /**
     * Turns scanner results into rects in overlay coordinates; fullSizeMapper and orientedMapper
     * are the two variants.
     */
    private interface ResultMapper {
        List<ScanResultRect> map(List<ScanResult2> list);
    }

    /**
     * Hook run in onScanned after the preview stops and before results are drawn.
     */
    private interface SuccessListener {
        void onSuccess();
    }

    /**
     * Serves as the no-op SuccessListener through a method reference.
     */
    private static void doNothing() {
    }

    /**
     * Values read by init, accessed only through the package-level static getters and setters.
     */
    public static class ScanOptions {
        private ScanCallback2 callback;
        private boolean autoFocus = true;
        private boolean torchEnabled = false;
        private int[] formats;
        private LifecycleOwner lifecycleOwner;
        private Size size;

        public static final class Builder2 {
            private ScanCallback2 callback;
            private LifecycleOwner lifecycleOwner;
            private int[] formats;
            private Size size;
            private boolean autoFocus;
            private boolean torchEnabled;

            public Builder2() {
            }

            public Builder2 withCallback(ScanCallback2 callback) {
                this.callback = callback;
                return this;
            }

            public Builder2 withLifecycleOwner(LifecycleOwner owner) {
                this.lifecycleOwner = owner;
                return this;
            }

            public Builder2 withSize(Size size) {
                this.size = size;
                return this;
            }

            /**
             * build copies all six builder fields, so autoFocus and torchEnabled come from the
             * builder's own fields, false unless set, and not from the initializers in
             * ScanOptions.
             */
            public ScanOptions build() {
                ScanOptions options = new ScanOptions();
                setCallback(options, callback);
                setLifecycleOwner(options, lifecycleOwner);
                setFormats(options, formats);
                setSize(options, size);
                setAutoFocus(options, autoFocus);
                setTorchEnabled(options, torchEnabled);
                return options;
            }
        }

        static ScanCallback2 getCallback(ScanOptions options) {
            return options.callback;
        }

        static int[] getFormats(ScanOptions options) {
            return options.formats;
        }

        static LifecycleOwner getLifecycleOwner(ScanOptions options) {
            return options.lifecycleOwner;
        }

        static boolean isAutoFocus(ScanOptions options) {
            return options.autoFocus;
        }

        static Size getSize(ScanOptions options) {
            return options.size;
        }

        static boolean isTorchEnabled(ScanOptions options) {
            return options.torchEnabled;
        }

        static void setCallback(ScanOptions options, ScanCallback2 callback) {
            options.callback = callback;
        }

        static void setFormats(ScanOptions options, int[] formats) {
            options.formats = formats;
        }

        static void setLifecycleOwner(ScanOptions options, LifecycleOwner lifecycleOwner) {
            options.lifecycleOwner = lifecycleOwner;
        }

        static void setAutoFocus(ScanOptions options, boolean autoFocus) {
            options.autoFocus = autoFocus;
        }

        static void setSize(ScanOptions options, Size size) {
            options.size = size;
        }

        static void setTorchEnabled(ScanOptions options, boolean torchEnabled) {
            options.torchEnabled = torchEnabled;
        }
    }

    /**
     * Receiver for the view's clicks, its scan errors and its decoded codes.
     */
    public interface ScanCallback2 {
        void onAlbumClick(View view);

        void onTitleLeftClick(View view);

        void onTitleRightClick(View view);

        void onFlashClick(View view);

        void onBackClick(View view);

        void onError(Exception exception);

        void onResult(String code);
    }

    /**
     * Decodes the picture on a background executor and hands it to the image view through post,
     * which runs on the UI thread.
     */
    private void loadImageAsync(ImageView imageView, Uri uri) {
        TaskExecutor.INSTANCE.submit(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                try {
                    InputStream inputStream = getContext().getContentResolver().openInputStream(uri);
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();

                    // Bitmaps over 100 MiB are downscaled before display.
                        int mb = 1024 * 1024;
                        final int targetBytes = 100 * mb ;
                        if (bitmap != null && bitmap.getByteCount() > targetBytes) {
                            int originSize = bitmap.getByteCount();
                            // Both sides scale by the square root, so the pixel count, and with it
                            // the byte count, drops to about the target. Example: 8000x6000 at 4
                            // bytes a pixel is 192,000,000 bytes, giving a rate of about 0.739 and
                            // a size of 5912x4434, about 100 MiB.
                            double rate = Math.sqrt((double) targetBytes / originSize);
                            int scaledWidth = (int) (rate * bitmap.getWidth());
                            int scaledHeight = (int) (rate * bitmap.getHeight());

                            final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);

                            // The original is recycled on the UI thread only after the scaled copy
                            // is set; it was never shown, so nothing on screen still draws it.
                            post(() -> setScaledImage(imageView, scaledBitmap, bitmap));
                            return;
                        }

                } catch (IOException e) {
                    // Rethrown unchecked on the executor thread, so the image is not set.
                    throw new RuntimeException(e);
                }

                // This path is taken when no downscale was needed, including when decoding
                // returned null.
                post(() -> setImage(imageView, bitmap));

            }

            private static void setScaledImage(ImageView imageView, Bitmap scaledBitmap, Bitmap oriBitmap) {
                imageView.setImageBitmap(scaledBitmap);
                oriBitmap.recycle();
            }

            private static void setImage(ImageView imageView, Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
            }
        });
    }

}
