/*
 * Binds a ConstraintLayout-rooted layout to typed references for eight image and text children and
 * two RoundRectConstraintLayout containers. The static bind method is the only way in. It looks
 * each child up by resource id in a fixed order. Only when all are found does it call the private
 * constructor, which copies every reference into a final field. The first missing id stops the
 * lookups and becomes a NullPointerException naming that id's resource, so a caller gets either a
 * fully populated binding or none. LayoutHomeLoginBinding calls bind on one of its own children.
 */
package com.ralrevel.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrevel.widget.RoundRectConstraintLayout;

import app.ids.ViewIds;

public final class LayoutHomeEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvAddDevice;

  @NonNull
  public final AppCompatTextView actvBindDeviceTip;

  @NonNull
  public final AppCompatTextView actvRecognizeApp;

  @NonNull
  public final AppCompatTextView actvRecognizeAppTip;

  @NonNull
  public final AppCompatTextView actvStartTravel;

  @NonNull
  public final AppCompatImageView acivAddDeviceBg;

  @NonNull
  public final AppCompatImageView acivRecognizeIcon;

  @NonNull
  public final AppCompatImageView acivRightArrow;

  /**
   * Not a child lookup: bind stores the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RoundRectConstraintLayout llLoginBtnContainer;

  @NonNull
  public final RoundRectConstraintLayout rrclRecognizeApp;

  /**
   * Private so that bind is its only caller, and every argument has already been checked non-null
   * there.
   */
  private LayoutHomeEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivAddDeviceBg, @NonNull AppCompatImageView acivRecognizeIcon,
      @NonNull AppCompatImageView acivRightArrow, @NonNull AppCompatTextView actvAddDevice,
      @NonNull AppCompatTextView actvBindDeviceTip, @NonNull AppCompatTextView actvRecognizeApp,
      @NonNull AppCompatTextView actvRecognizeAppTip, @NonNull AppCompatTextView actvStartTravel,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull RoundRectConstraintLayout llLoginBtnContainer,
      @NonNull RoundRectConstraintLayout rrclRecognizeApp) {
    this.rootView = rootView;
    this.acivAddDeviceBg = acivAddDeviceBg;
    this.acivRecognizeIcon = acivRecognizeIcon;
    this.acivRightArrow = acivRightArrow;
    this.actvAddDevice = actvAddDevice;
    this.actvBindDeviceTip = actvBindDeviceTip;
    this.actvRecognizeApp = actvRecognizeApp;
    this.actvRecognizeAppTip = actvRecognizeAppTip;
    this.actvStartTravel = actvStartTravel;
    this.constraintLayout = constraintLayout;
    this.llLoginBtnContainer = llLoginBtnContainer;
    this.rrclRecognizeApp = rrclRecognizeApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeEmptyBinding bind(@NonNull View rootView) {
    // Set only on a failed lookup, just before breaking out of missingId; the success path returns
    // from inside the block and never reads it.
    int id;
    missingId: {
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // child with this id but another view class throws ClassCastException rather than the
      // missing-id error.
      AppCompatImageView acivAddDeviceBg = ViewBindings.findChildViewById(rootView, ViewIds.aciv_add_device_bg);
      if (acivAddDeviceBg == null) {
        // Example: if this first lookup returns null, id holds aciv_add_device_bg, no later child
        // is searched, and the message is built from that id's resource name.
        id = ViewIds.aciv_add_device_bg;
        break missingId;
      }

      AppCompatImageView acivRecognizeIcon = ViewBindings.findChildViewById(rootView, ViewIds.aciv_recognize_icon);
      if (acivRecognizeIcon == null) {
        id = ViewIds.aciv_recognize_icon;
        break missingId;
      }

      AppCompatImageView acivRightArrow = ViewBindings.findChildViewById(rootView, ViewIds.aciv_right_arrow);
      if (acivRightArrow == null) {
        id = ViewIds.aciv_right_arrow;
        break missingId;
      }

      AppCompatTextView actvAddDevice = ViewBindings.findChildViewById(rootView, ViewIds.actv_add_device);
      if (actvAddDevice == null) {
        id = ViewIds.actv_add_device;
        break missingId;
      }

      AppCompatTextView actvBindDeviceTip = ViewBindings.findChildViewById(rootView, ViewIds.actv_bind_device_tip);
      if (actvBindDeviceTip == null) {
        id = ViewIds.actv_bind_device_tip;
        break missingId;
      }

      AppCompatTextView actvRecognizeApp = ViewBindings.findChildViewById(rootView, ViewIds.actv_recognize_app);
      if (actvRecognizeApp == null) {
        id = ViewIds.actv_recognize_app;
        break missingId;
      }

      AppCompatTextView actvRecognizeAppTip = ViewBindings.findChildViewById(rootView, ViewIds.actv_recognize_app_tip);
      if (actvRecognizeAppTip == null) {
        id = ViewIds.actv_recognize_app_tip;
        break missingId;
      }

      AppCompatTextView actvStartTravel = ViewBindings.findChildViewById(rootView, ViewIds.actv_start_travel);
      if (actvStartTravel == null) {
        id = ViewIds.actv_start_travel;
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below the
      // root. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // last two children are checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      RoundRectConstraintLayout llLoginBtnContainer = ViewBindings.findChildViewById(rootView, ViewIds.ll_login_btn_container);
      if (llLoginBtnContainer == null) {
        id = ViewIds.ll_login_btn_container;
        break missingId;
      }

      RoundRectConstraintLayout rrclRecognizeApp = ViewBindings.findChildViewById(rootView, ViewIds.rrcl_recognize_app);
      if (rrclRecognizeApp == null) {
        id = ViewIds.rrcl_recognize_app;
        break missingId;
      }

      return new LayoutHomeEmptyBinding((ConstraintLayout) rootView, acivAddDeviceBg, acivRecognizeIcon,
          acivRightArrow, actvAddDevice, actvBindDeviceTip, actvRecognizeApp, actvRecognizeAppTip,
          actvStartTravel, constraintLayout, llLoginBtnContainer, rrclRecognizeApp);
    }
    // getResourceName gives the package:type/entry form, so the exception text names the missing
    // view by its layout id rather than a bare integer; it can itself throw if the id has no
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
