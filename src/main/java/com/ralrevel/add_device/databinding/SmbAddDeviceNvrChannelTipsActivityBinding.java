/*
 * Collects the four required child views of one screen, plus its root, into final fields. Both
 * inflate overloads end in bind: the one-argument form supplies no parent, while the
 * three-argument form inflates against an optional parent and attaches by hand when asked. bind
 * resolves btn_open, common_title, image and tv_title in that order and wraps the title view in
 * its own binding. It stops at the first missing ID with an exception naming it.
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

public final class SmbAddDeviceNvrChannelTipsActivityBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton openButton;

  @NonNull
  public final SmbAddDeviceCommonTitleBinding commonTitle;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleText;

  private SmbAddDeviceNvrChannelTipsActivityBinding(@NonNull LinearLayout root,
      @NonNull AppCompatButton openButton, @NonNull SmbAddDeviceCommonTitleBinding commonTitle,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.openButton = openButton;
    this.commonTitle = commonTitle;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SmbAddDeviceNvrChannelTipsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceNvrChannelTipsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind works on the root the same way whether or not it is
    // later added; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(LayoutIds.smb_add_device_nvr_channel_tips_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceNvrChannelTipsActivityBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a failed lookup reports that view.
    int id;
    // Labeled block used as an early exit: a break skips the return and falls through to the
    // throw.
    missingId: {
      id = AddDeviceViewIds.btn_open;
      AppCompatButton openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      // If btn_open was found but no common_title child exists, the break leaves id here and the
      // message names common_title.
      id = AddDeviceViewIds.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      SmbAddDeviceCommonTitleBinding binding_commonTitle = SmbAddDeviceCommonTitleBinding.bind(commonTitle);

      id = AddDeviceViewIds.image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout; otherwise this cast throws ClassCastException after
      // all lookups succeed.
      return new SmbAddDeviceNvrChannelTipsActivityBinding((LinearLayout) rootView, openButton,
          binding_commonTitle, imageView, titleText);
    }
    // Converts the last assigned id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
