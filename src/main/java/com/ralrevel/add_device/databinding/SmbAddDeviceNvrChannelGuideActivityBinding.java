/*
 * Binds a LinearLayout screen with a button, a title bar, an image, a nested LinearLayout and two
 * text views. inflate builds the tree from AddDeviceLayouts and passes the root to bind. bind
 * looks up the six children in order, wraps the title in SmbAddDeviceCommonTitleBinding, and
 * constructs the binding only when all are present. Several fields use AppCompat widget classes,
 * so the layout must place those exact classes, or subclasses, under the matching ids. A missing
 * child raises a NullPointerException that names its resource.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrevel.add_device.AddDeviceViewIds;
import app.res5.LayoutIds;

public final class SmbAddDeviceNvrChannelGuideActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOpen;

  @NonNull
  public final SmbAddDeviceCommonTitleBinding commonTitle;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout layoutWifiConnected;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private SmbAddDeviceNvrChannelGuideActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOpen, @NonNull SmbAddDeviceCommonTitleBinding commonTitle,
      @NonNull AppCompatImageView image, @NonNull LinearLayout layoutWifiConnected,
      @NonNull TextView tvIndicator, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.commonTitle = commonTitle;
    this.image = image;
    this.layoutWifiConnected = layoutWifiConnected;
    this.tvIndicator = tvIndicator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceNvrChannelGuideActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceNvrChannelGuideActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here; it is done by addView below so that it happens only once.
    View root = inflater.inflate(LayoutIds.smb_add_device_nvr_channel_guide_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceNvrChannelGuideActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = AddDeviceViewIds.btn_open;
      // btn_open is looked up before the title, so when every child is missing the message names
      // btn_open.
      AppCompatButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = AddDeviceViewIds.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The title view is wrapped by its own binding class before the remaining lookups run.
      SmbAddDeviceCommonTitleBinding binding_commonTitle = SmbAddDeviceCommonTitleBinding.bind(commonTitle);

      id = AddDeviceViewIds.image;
      // findChildViewById is generic and the assignment casts the result, so a plain ImageView
      // under this id throws ClassCastException instead of the missing-view error.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AddDeviceViewIds.layout_wifi_connected;
      LinearLayout layoutWifiConnected = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiConnected == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new SmbAddDeviceNvrChannelGuideActivityBinding((LinearLayout) rootView, btnOpen,
          binding_commonTitle, image, layoutWifiConnected, tvIndicator, tvTitle);
    }
    // id holds the failed lookup, for example AddDeviceViewIds.tv_title if only that child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
