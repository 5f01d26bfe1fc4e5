/*
 * Binds a layout that holds a title bar, a secure-code password input, a result image and a go
 * label, so callers get typed view references instead of repeated id lookups. Both inflate
 * overloads build the view tree from the layout resource and pass its root to bind, which looks up
 * every required child in a fixed order. bind fails fast with the resource name of the first child
 * it cannot find, so a usable binding always has all four views.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrevel.add_device.AddDeviceViewIds;
import com.ralrevel.add_device.Layout2;
import com.ralrevel.add_device.ui.view.CommonPasswordInput;

public final class SmbAddDeviceValidateDeviceScCodeActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmbAddDeviceCommonTitleBinding commonTitle;

  @NonNull
  public final CommonPasswordInput etDeviceSecureCode;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvGo;

  private SmbAddDeviceValidateDeviceScCodeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmbAddDeviceCommonTitleBinding commonTitle,
      @NonNull CommonPasswordInput etDeviceSecureCode, @NonNull ImageView ivResult,
      @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.etDeviceSecureCode = etDeviceSecureCode;
    this.ivResult = ivResult;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceValidateDeviceScCodeActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceValidateDeviceScCodeActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout parameters that fit it; attaching is done
    // by the addView below instead, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(Layout2.smb_add_device_validate_device_sc_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceValidateDeviceScCodeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, skipping construction and reaching the error
    // path with id still set to the failing id.
    missingId: {
      id = AddDeviceViewIds.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      SmbAddDeviceCommonTitleBinding binding_commonTitle = SmbAddDeviceCommonTitleBinding.bind(commonTitle);

      id = AddDeviceViewIds.et_device_secure_code;
      CommonPasswordInput etDeviceSecureCode = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceSecureCode == null) {
        break missingId;
      }

      id = AddDeviceViewIds.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      return new SmbAddDeviceValidateDeviceScCodeActivityBinding((ConstraintLayout) rootView,
          binding_commonTitle, etDeviceSecureCode, ivResult, tvGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
