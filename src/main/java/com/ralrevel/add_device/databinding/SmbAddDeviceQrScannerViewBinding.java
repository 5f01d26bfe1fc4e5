/*
 * Maps an already created view tree onto typed fields for a scanning screen: a preview, an
 * overlay, title and icon views, a tips area and two tip texts. Only bind is offered, so the
 * caller obtains the root and passes it in; nothing here inflates or attaches. bind checks eleven
 * IDs in a fixed order and throws on the first one missing, naming its resource. Once all are
 * found, the private constructor stores them, and getRoot returns the root cast to
 * ConstraintLayout.
 */
package com.ralrevel.add_device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrevel.add_device.AddDeviceViewIds;
import com.ralrevel.add_device.ui.scan.SmbScanOverlayView;
import com.ralrevel.add_device.ui.view.SmbAddTitleView;
import com.ralrevel.android.qrscan.view.DHPreviewView;

public final class SmbAddDeviceQrScannerViewBinding implements ViewBinding {
  /**
   * Same view passed to bind; the cast there requires the root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView addManualIcon;

  @NonNull
  public final ImageView addPictureIcon;

  /**
   * Held directly as SmbAddTitleView with no nested binding, unlike the title fields of the other
   * bindings in this package.
   */
  @NonNull
  public final SmbAddTitleView commonTitle;

  /**
   * A ConstraintLayout Group, which is a View and is found by ID like any other child; bind only
   * requires that it exists.
   */
  @NonNull
  public final Group controlsGroup;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView qrTipIcon;

  @NonNull
  public final DHPreviewView previewView;

  @NonNull
  public final SmbScanOverlayView scanOverlayView;

  /**
   * Bound from the ID tips, which must be a ConstraintLayout in this layout;
   * SmbAddDeviceNvrValidatePwdBinding binds the same ID name as a MultiLinesView.
   */
  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final TextView qrNotFoundTipText;

  @NonNull
  public final TextView scanQrTipText;

  private SmbAddDeviceQrScannerViewBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView addManualIcon, @NonNull ImageView addPictureIcon,
      @NonNull SmbAddTitleView commonTitle, @NonNull Group controlsGroup,
      @NonNull ImageView imageView, @NonNull ImageView qrTipIcon,
      @NonNull DHPreviewView previewView, @NonNull SmbScanOverlayView scanOverlayView,
      @NonNull ConstraintLayout tipsLayout, @NonNull TextView qrNotFoundTipText,
      @NonNull TextView scanQrTipText) {
    this.root = root;
    this.addManualIcon = addManualIcon;
    this.addPictureIcon = addPictureIcon;
    this.commonTitle = commonTitle;
    this.controlsGroup = controlsGroup;
    this.imageView = imageView;
    this.qrTipIcon = qrTipIcon;
    this.previewView = previewView;
    this.scanOverlayView = scanOverlayView;
    this.tipsLayout = tipsLayout;
    this.qrNotFoundTipText = qrNotFoundTipText;
    this.scanQrTipText = scanQrTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Precondition: rootView must be a ViewGroup holding all eleven IDs among its descendants, since
   * findChildViewById searches below rootView only and returns null otherwise.
   */
  @NonNull
  public static SmbAddDeviceQrScannerViewBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a failed lookup reports that view.
    int id;
    // Labeled block: any failed lookup breaks to the throw after it, so the return inside runs
    // only with every view present.
    missingId: {
      id = AddDeviceViewIds.add_manual;
      // Checked first, so a root with no children, or one that is not a ViewGroup, is reported as
      // missing add_manual.
      ImageView addManualIcon = ViewBindings.findChildViewById(rootView, id);
      if (addManualIcon == null) {
        break missingId;
      }

      id = AddDeviceViewIds.add_picture;
      ImageView addPictureIcon = ViewBindings.findChildViewById(rootView, id);
      if (addPictureIcon == null) {
        break missingId;
      }

      id = AddDeviceViewIds.common_title;
      // The title is cast straight to SmbAddTitleView; a view of another class at common_title
      // throws ClassCastException instead of the missing-view error.
      SmbAddTitleView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = AddDeviceViewIds.controls;
      Group controlsGroup = ViewBindings.findChildViewById(rootView, id);
      if (controlsGroup == null) {
        break missingId;
      }

      id = AddDeviceViewIds.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AddDeviceViewIds.iv_scan_qr_code_tip;
      ImageView qrTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrTipIcon == null) {
        break missingId;
      }

      id = AddDeviceViewIds.preview_view;
      // The view at preview_view must be a DHPreviewView for the inferred cast to succeed.
      DHPreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = AddDeviceViewIds.scan_overlay_view;
      SmbScanOverlayView scanOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (scanOverlayView == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tips;
      ConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      // Example: with every earlier view present but tv_add_device_qr_not_find_tip absent, id
      // keeps this value at the break and the message names this resource.
      id = AddDeviceViewIds.tv_add_device_qr_not_find_tip;
      TextView qrNotFoundTipText = ViewBindings.findChildViewById(rootView, id);
      if (qrNotFoundTipText == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_add_device_scan_qr_tip;
      TextView scanQrTipText = ViewBindings.findChildViewById(rootView, id);
      if (scanQrTipText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; several share the ImageView or
      // TextView type, so swapped arguments would still compile.
      return new SmbAddDeviceQrScannerViewBinding((ConstraintLayout) rootView, addManualIcon,
          addPictureIcon, commonTitle, controlsGroup, imageView, qrTipIcon, previewView,
          scanOverlayView, tipsLayout, qrNotFoundTipText, scanQrTipText);
    }
    // Reached only after a break; resolves the numeric id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, an unchecked exception, so callers are not forced to declare
    // or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
