/*
 * Public entry point for scanning. Builder2 collects the view, lifecycle owner, callback and
 * target size, and build() copies them into a fresh ScannerConfig and constructs an
 * MLCameraScanner. Torch, start and stop calls are passed straight to that scanner. bindView must
 * come before build, since the constructor reads the view's context.
 */
package com.mm.android.qrscan;

import android.util.Size;

import androidx.lifecycle.LifecycleOwner;

import camera.IScanCamera;

import com.mm.android.qrscan.base.AbsCameraScanner;
import com.mm.android.qrscan.view.DHPreviewView;

public class CameraScanner implements IScanCamera {
  private final ScannerConfig config = new ScannerConfig();

  private final AbsCameraScanner scanner;

  @Override
  public void enableTorch(boolean enable) {
    scanner.enableTorch(enable);
  }

  @Override
  public void startCamera() {
    scanner.startCamera();
  }

  @Override
  public void stopCamera() {
    scanner.stopCamera();
  }

  /**
   * Builder2 has no setters for autoFocus, torchOnStart, hintFormats, minZoom or maxZoom, so they
   * arrive as false, null and 0: zoom limits stay untouched and the analyser takes its hintFormats
   * == null branch.
   */
  private CameraScanner(Builder2 builder2) {
    config.context = builder2.previewView.getContext();
    config.previewView = builder2.previewView;
    config.autoFocus = builder2.autoFocus;
    config.torchOnStart = builder2.torchOnStart;
    config.lifecycleOwner = builder2.lifecycleOwner;
    config.callback = builder2.callback;
    config.targetSize = builder2.targetSize;
    config.hintFormats = builder2.hintFormats;
    config.minZoom = builder2.minZoom;
    config.maxZoom =  builder2.maxZoom;
    scanner = new MLCameraScanner(config);
    if (config.callback != null) {
      scanner.setCallback(config.callback);
    }
  }

  public static final class Builder2 {
    private DHPreviewView previewView;
    private LifecycleOwner lifecycleOwner;
    private ScanCallback2 callback;
    private boolean autoFocus;
    private boolean torchOnStart;
    private Size targetSize;
    private int[] hintFormats;
    private float minZoom;
    private float maxZoom;

    public Builder2 bindView(DHPreviewView previewView, LifecycleOwner lifecycleOwner) {
      this.previewView = previewView;
      this.lifecycleOwner = lifecycleOwner;
      return this;
    }

    /**
     * Blocks until the camera provider is ready, because MLCameraScanner's constructor waits on
     * it.
     */
    public CameraScanner build() {
      return new CameraScanner(this);
    }
    public Builder2 setCallback(ScanCallback2 callback) {
      this.callback = callback;
      return this;
    }

    public Builder2 setTargetSize(Size targetSize) {
      this.targetSize = targetSize;
      return this;
    }
  }
}
