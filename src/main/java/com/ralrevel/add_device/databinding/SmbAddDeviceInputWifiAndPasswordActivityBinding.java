/*
 * Binds the smb_add_device_input_wifi_and_password_activity layout: a LinearLayout root with
 * btn next, btn switch wifi, et wifi name, input password, iv wifi icon and 3 more views,
 * reached as typed fields. inflate creates the tree from the layout resource and hands the
 * root to bind; bind looks each view up by id and throws naming the first one that is absent.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrevel.add_device.ui.view.CommonInput;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds the wifi and password input layout's root and eight required child views. It is built only
 * by bind, after each view has been found.
 */
public final class SmbAddDeviceInputWifiAndPasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSwitchWifi;

  @NonNull
  public final EditText etWifiName;

  /**
   * A CommonInput, so the view under input_password must be of that class or a subclass. Otherwise
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CommonInput inputPassword;

  @NonNull
  public final ImageView ivWifiIcon;

  /**
   * A LinearLayout, cast as such in bind. Another container class under ll_5g_wifi_warning fails
   * that cast.
   */
  @NonNull
  public final LinearLayout ll5gWifiWarning;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHint;

  /**
   * Private and called only from bind, which passes views already checked for null, so all eight
   * fields are non-null.
   */
  private SmbAddDeviceInputWifiAndPasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext,
      @NonNull Button btnSwitchWifi,
      @NonNull EditText etWifiName,
      @NonNull CommonInput inputPassword,
      @NonNull ImageView ivWifiIcon,
      @NonNull LinearLayout ll5gWifiWarning,
      @NonNull TextView tvHelp,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSwitchWifi = btnSwitchWifi;
    this.etWifiName = etWifiName;
    this.inputPassword = inputPassword;
    this.ivWifiIcon = ivWifiIcon;
    this.ll5gWifiWarning = ll5gWifiWarning;
    this.tvHelp = tvHelp;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceInputWifiAndPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. Without a parent the root's XML layout_ attributes
    // produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceInputWifiAndPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the returned view is the layout root rather than the
    // parent. The parent, if any, only determines the layout params.
    View root = inflater.inflate(LayoutIds.smb_add_device_input_wifi_and_password_activity, parent, false);
    // The only attach step, done by hand. attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceInputWifiAndPasswordActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was not found.
    // With several missing, the earliest in the order btn_next through tv_hint is the one
    // reported.
    missingId: {
      id = ViewIds.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = ViewIds.btn_switch_wifi;
      Button btnSwitchWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchWifi == null) {
        break missingId;
      }

      id = ViewIds.et_wifi_name;
      EditText etWifiName = ViewBindings.findChildViewById(rootView, id);
      if (etWifiName == null) {
        break missingId;
      }

      id = ViewIds.input_password;
      // findChildViewById searches only below rootView, and the assignment casts the result to
      // CommonInput. A view of another class under this id throws rather than breaking out.
      CommonInput inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = ViewIds.iv_wifi_icon;
      ImageView ivWifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_5g_wifi_warning;
      LinearLayout ll5gWifiWarning = ViewBindings.findChildViewById(rootView, id);
      if (ll5gWifiWarning == null) {
        break missingId;
      }

      id = ViewIds.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = ViewIds.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast of the root to LinearLayout is the
      // last check.
      return new SmbAddDeviceInputWifiAndPasswordActivityBinding((LinearLayout) rootView, btnNext,
          btnSwitchWifi, etWifiName, inputPassword, ivWifiIcon, ll5gWifiWarning, tvHelp, tvHint);
    }
    // getResourceName gives package:type/entry. A missing hint text, for example, yields a message
    // ending in ":id/tv_hint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
