/*
 * Binds a ConstraintLayout-rooted screen holding a serial input, a result image, a not-found
 * label, a go text and an included title block. Both inflate methods end in bind, which finds the
 * four plain children by ID and then the view_title view, wrapping it in a nested
 * SmbAddDeviceCommonTitleBinding. All lookups must succeed before the private constructor runs,
 * and the first missing ID is reported in a NullPointerException.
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

import com.talberel.huadesign.edittext.HDClearEditText;
import com.ralrevel.add_device.AddDeviceViewIds;
import app.res5.LayoutIds;

public final class SmbAddDeviceManualAddActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from et_sn; the fields below map to iv_result, tv_device_label_not_find and tv_go, in
   * the order bind checks them.
   */
  @NonNull
  public final HDClearEditText serialInput;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView notFoundLabel;

  @NonNull
  public final TextView goText;

  /**
   * A nested binding built over the view_title child, not a view, so title children are reached
   * through this object.
   */
  @NonNull
  public final SmbAddDeviceCommonTitleBinding titleBinding;

  private SmbAddDeviceManualAddActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull HDClearEditText serialInput, @NonNull ImageView resultImage,
      @NonNull TextView notFoundLabel, @NonNull TextView goText,
      @NonNull SmbAddDeviceCommonTitleBinding titleBinding) {
    this.rootView = rootView;
    this.serialInput = serialInput;
    this.resultImage = resultImage;
    this.notFoundLabel = notFoundLabel;
    this.goText = goText;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceManualAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceManualAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with false, inflate returns the new root instead of
    // the parent.
    View root = inflater.inflate(LayoutIds.smb_add_device_manual_add_activity, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceManualAddActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = AddDeviceViewIds.et_sn;
      HDClearEditText serialInput = ViewBindings.findChildViewById(rootView, id);
      if (serialInput == null) {
        break missingId;
      }

      id = AddDeviceViewIds.iv_result;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_device_label_not_find;
      TextView notFoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (notFoundLabel == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_go;
      TextView goText = ViewBindings.findChildViewById(rootView, id);
      if (goText == null) {
        break missingId;
      }

      id = AddDeviceViewIds.view_title;
      // The included title root is fetched as a plain View first, so a missing view_title is
      // reported here before any nested binding is attempted.
      View titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }
      // Built only after view_title is found; nothing here catches exceptions, so any failure in
      // the nested bind propagates to the caller.
      SmbAddDeviceCommonTitleBinding binding_titleBinding = SmbAddDeviceCommonTitleBinding.bind(titleBinding);

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SmbAddDeviceManualAddActivityBinding((ConstraintLayout) rootView, serialInput,
          resultImage, notFoundLabel, goText, binding_titleBinding);
    }
    // id holds the ID of the failed lookup; for example, if tv_go is missing, the message names
    // tv_go and view_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
