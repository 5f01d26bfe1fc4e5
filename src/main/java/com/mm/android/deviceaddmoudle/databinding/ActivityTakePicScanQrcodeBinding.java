/*
 * Binds the activity_take_pic_scan_qrcode layout: a FrameLayout root with btn close, btn
 * confirm, btn rescan, mask view, scan box view and 2 more views, reached as typed fields.
 * inflate creates the tree from the layout resource and hands the root to bind; bind looks
 * each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.dhqrscanner.DHScannerView;
import com.mm.android.dhqrscanner.ScanBoxView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityTakePicScanQrcodeBinding implements ViewBinding {
  /**
   * Unlike the other bindings, the root here is a FrameLayout. bind casts its argument to that
   * type, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnRescan;

  /**
   * Declared as plain View, so whatever class carries mask_view is accepted.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final ScanBoxView scanBoxView;

  /**
   * Filled by a lookup typed to DHScannerView. A view of another class under scanner_view throws
   * ClassCastException.
   */
  @NonNull
  public final DHScannerView scannerView;

  @NonNull
  public final TextView tvAuthCode;

  /**
   * Only bind constructs this, once each of the seven views has been found.
   */
  private ActivityTakePicScanQrcodeBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnClose,
      @NonNull Button btnConfirm,
      @NonNull Button btnRescan,
      @NonNull View maskView,
      @NonNull ScanBoxView scanBoxView,
      @NonNull DHScannerView scannerView,
      @NonNull TextView tvAuthCode) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnRescan = btnRescan;
    this.maskView = maskView;
    this.scanBoxView = scanBoxView;
    this.scannerView = scannerView;
    this.tvAuthCode = tvAuthCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePicScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller receives a tree that is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePicScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false. Attaching happens only in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_take_pic_scan_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePicScanQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the view that was absent. With both
    // btn_rescan and tv_auth_code missing, btn_rescan is reported because it is checked first.
    missingId: {
      id = ViewIds.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.btn_rescan;
      Button btnRescan = ViewBindings.findChildViewById(rootView, id);
      if (btnRescan == null) {
        break missingId;
      }

      id = ViewIds.mask_view;
      // The plain View type means no class constraint applies to this lookup.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = ViewIds.scan_box_view;
      ScanBoxView scanBoxView = ViewBindings.findChildViewById(rootView, id);
      if (scanBoxView == null) {
        break missingId;
      }

      id = ViewIds.scanner_view;
      DHScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = ViewIds.tv_auth_code;
      TextView tvAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCode == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast to FrameLayout here, not
      // LinearLayout.
      return new ActivityTakePicScanQrcodeBinding((FrameLayout) rootView, btnClose, btnConfirm,
          btnRescan, maskView, scanBoxView, scannerView, tvAuthCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName renders the failing id as its qualified resource name, and the exception
    // replaces any null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
