/*
 * Binds one screen whose root is a ConstraintLayout, holding a title binding, a password input, a
 * tips view and a text control. Inflation always ends in bind, which looks up common_title,
 * et_device_password, tips and tv_go in that order. It throws with the resource name of the first
 * one missing. The constructor is private and reached only when all four are found, so every
 * public field is non-null.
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

import app.res5.LayoutIds;
import com.ralrevel.add_device.AddDeviceViewIds;
import com.ralrevel.add_device.ui.view.CommonPasswordInput;
import com.ralrevel.add_device.ui.view.MultiLinesView;

public final class SmbAddDeviceNvrValidatePwdBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SmbAddDeviceCommonTitleBinding commonTitle;

  /**
   * The view at et_device_password must be a CommonPasswordInput; otherwise the inferred cast in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CommonPasswordInput passwordInput;

  @NonNull
  public final MultiLinesView tipsView;

  @NonNull
  public final TextView goText;

  private SmbAddDeviceNvrValidatePwdBinding(@NonNull ConstraintLayout root,
      @NonNull SmbAddDeviceCommonTitleBinding commonTitle,
      @NonNull CommonPasswordInput passwordInput, @NonNull MultiLinesView tipsView,
      @NonNull TextView goText) {
    this.root = root;
    this.commonTitle = commonTitle;
    this.passwordInput = passwordInput;
    this.tipsView = tipsView;
    this.goText = goText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SmbAddDeviceNvrValidatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceNvrValidatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout parameters but never lets the inflater attach, leaving that to the
    // check below.
    View root = inflater.inflate(LayoutIds.smb_add_device_nvr_validate_pwd, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceNvrValidatePwdBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a failed lookup reports that view.
    int id;
    missingId: {
      id = AddDeviceViewIds.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // Delegates to the nested binding right after finding the title view, so its failures
      // surface before the password input is looked up.
      SmbAddDeviceCommonTitleBinding binding_commonTitle = SmbAddDeviceCommonTitleBinding.bind(commonTitle);

      id = AddDeviceViewIds.et_device_password;
      CommonPasswordInput passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // In this layout tips is a MultiLinesView, while SmbAddDeviceQrScannerViewBinding binds the
      // same ID name as a ConstraintLayout; the type follows each layout.
      id = AddDeviceViewIds.tips;
      MultiLinesView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_go;
      TextView goText = ViewBindings.findChildViewById(rootView, id);
      if (goText == null) {
        break missingId;
      }

      // The root here must be a ConstraintLayout, not a LinearLayout, or this cast throws
      // ClassCastException.
      return new SmbAddDeviceNvrValidatePwdBinding((ConstraintLayout) rootView, binding_commonTitle,
          passwordInput, tipsView, goText);
    }
    // Example: with tips absent, id was last set to AddDeviceViewIds.tips, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
