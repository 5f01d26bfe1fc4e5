/*
 * Wraps the device-init-error result layout in typed view references. inflate builds the tree and
 * passes its root to bind, which resolves four required children (a retry button, an image, a
 * MultiLinesView and a title) in a fixed order. All four must exist for an instance to be built;
 * the first absent id stops the search and is reported by name in the exception.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res5.LayoutIds;
import com.ralrevel.add_device.AddDeviceViewIds;
import com.ralrevel.add_device.ui.view.MultiLinesView;

/**
 * Has no finish button and no failure text view; btnRetryAgain is its only action.
 */
public final class SmbAddDeviceLinkResultDeviceInitErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRetryAgain;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MultiLinesView multiLinesView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private; only bind calls it, with four non-null views.
   */
  private SmbAddDeviceLinkResultDeviceInitErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRetryAgain, @NonNull AppCompatImageView image,
      @NonNull MultiLinesView multiLinesView, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.btnRetryAgain = btnRetryAgain;
    this.image = image;
    this.multiLinesView = multiLinesView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceLinkResultDeviceInitErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceLinkResultDeviceInitErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout's root and not the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(LayoutIds.smb_add_device_link_result_device_init_error_view, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceLinkResultDeviceInitErrorViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = AddDeviceViewIds.btn_retry_again;
      // Assignment casts the generic result, so a view of another class under this id throws
      // ClassCastException.
      AppCompatButton btnRetryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryAgain == null) {
        break missingId;
      }

      id = AddDeviceViewIds.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AddDeviceViewIds.multiLinesView;
      MultiLinesView multiLinesView = ViewBindings.findChildViewById(rootView, id);
      if (multiLinesView == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new SmbAddDeviceLinkResultDeviceInitErrorViewBinding((LinearLayout) rootView,
          btnRetryAgain, image, multiLinesView, titleText);
    }
    // Example: if btn_retry_again and image resolve but multiLinesView does not, id is
    // AddDeviceViewIds.multiLinesView at this point and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
