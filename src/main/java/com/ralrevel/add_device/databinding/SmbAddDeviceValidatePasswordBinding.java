/*
 * Binds the password-check layout: a title bar, a password input and a go label, reached as typed
 * fields. inflate creates the tree from the layout resource and hands the root to bind; bind
 * searches for each child in declaration order and either builds the binding with all three or
 * throws naming the first absent id.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrevel.add_device.AddDeviceViewIds;
import com.ralrevel.add_device.Layout2;
import com.ralrevel.add_device.ui.view.CommonPasswordInput;

public final class SmbAddDeviceValidatePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmbAddDeviceCommonTitleBinding commonTitle;

  @NonNull
  public final CommonPasswordInput etDevicePassword;

  @NonNull
  public final TextView tvGo;

  private SmbAddDeviceValidatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmbAddDeviceCommonTitleBinding commonTitle,
      @NonNull CommonPasswordInput etDevicePassword, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.etDevicePassword = etDevicePassword;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceValidatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceValidatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When reached through inflate(inflater), parent is null, so the root is created without
    // parent-derived layout parameters.
    View root = inflater.inflate(Layout2.smb_add_device_validate_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceValidatePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = AddDeviceViewIds.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The title view is found as a plain View and then wrapped in its own binding, which is what
      // the public commonTitle field holds.
      SmbAddDeviceCommonTitleBinding binding_commonTitle = SmbAddDeviceCommonTitleBinding.bind(commonTitle);

      id = AddDeviceViewIds.et_device_password;
      CommonPasswordInput etDevicePassword = ViewBindings.findChildViewById(rootView, id);
      if (etDevicePassword == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so binding a view whose root is another type
      // throws ClassCastException.
      return new SmbAddDeviceValidatePasswordBinding((ConstraintLayout) rootView, binding_commonTitle,
          etDevicePassword, tvGo);
    }
    // Reached only after a break; getResourceName turns the stored id into its package-qualified
    // name for the message, for example the et_device_password id when that input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
