/*
 * Binds the device_module_device_blue_card_register_code layout: a LinearLayout root with copy
 * button, register code text and title bar, reached as typed fields. inflate creates the tree
 * from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Created only by bind through the private constructor, so a held instance always has all three
 * views.
 */
public final class DeviceModuleDeviceBlueCardRegisterCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button copyButton;

  @NonNull
  public final TextView registerCodeText;

  /**
   * This CommonTitle is the one in com.mm.android.mobilecommon.widget, not the class of the same
   * name used by the switch-site binding.
   */
  @NonNull
  public final CommonTitle titleBar;

  /**
   * Takes views already checked by bind and stores them without further checks.
   */
  private DeviceModuleDeviceBlueCardRegisterCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button copyButton,
      @NonNull TextView registerCodeText,
      @NonNull CommonTitle titleBar) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.registerCodeText = registerCodeText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleDeviceBlueCardRegisterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleDeviceBlueCardRegisterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its type decide the root's layout params, while attachToRoot false keeps
    // the inflater from adding the view itself.
    View root = inflater.inflate(LayoutIds.device_module_device_blue_card_register_code, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleDeviceBlueCardRegisterCodeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks straight to the throw, leaving id at the value of the failed lookup.
    missingId: {
      id = ViewIds.copy_button;
      Button copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = ViewIds.register_code_text;
      TextView registerCodeText = ViewBindings.findChildViewById(rootView, id);
      if (registerCodeText == null) {
        break missingId;
      }

      // title_bar is checked last, so it is reported only when copy_button and register_code_text
      // were both found.
      id = ViewIds.title_bar;
      CommonTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new DeviceModuleDeviceBlueCardRegisterCodeBinding((LinearLayout) rootView, copyButton,
          registerCodeText, titleBar);
    }
    // For a root lacking register_code_text, id equals ViewIds.register_code_text here and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
