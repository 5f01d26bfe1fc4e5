/*
 * Binds the wired online wait screen: a circular percent view, a title bar, an image and two
 * labels, with a LinearLayout root. Either inflate overload inflates the layout resource and
 * passes its root to bind, which checks the five children in order and returns a binding only when
 * all exist; otherwise it throws an exception naming the first absent id.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrevel.add_device.AddDeviceViewIds;
import com.ralrevel.add_device.Layout2;
import com.ralrevel.add_device.ui.view.CirclePercentView;

public final class SmbAddDeviceWiredOnlineWaitActivityBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout, matching the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirclePercentView circlePercentProgressView;

  @NonNull
  public final SmbAddDeviceCommonTitleBinding commonTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvConnecting;

  @NonNull
  public final TextView tvProcess;

  private SmbAddDeviceWiredOnlineWaitActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePercentView circlePercentProgressView,
      @NonNull SmbAddDeviceCommonTitleBinding commonTitle, @NonNull ImageView image,
      @NonNull TextView tvConnecting, @NonNull TextView tvProcess) {
    this.rootView = rootView;
    this.circlePercentProgressView = circlePercentProgressView;
    this.commonTitle = commonTitle;
    this.image = image;
    this.tvConnecting = tvConnecting;
    this.tvProcess = tvProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceWiredOnlineWaitActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceWiredOnlineWaitActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout's own root, so bind always works
    // on it; when attaching, the addView below requires parent to be non-null.
    View root = inflater.inflate(Layout2.smb_add_device_wired_online_wait_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceWiredOnlineWaitActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run percent view, title, image, connecting label, process label; a break at any step
    // leaves id at that step's id.
    missingId: {
      id = AddDeviceViewIds.circle_percent_progress_view;
      CirclePercentView circlePercentProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circlePercentProgressView == null) {
        break missingId;
      }

      id = AddDeviceViewIds.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The title is wrapped in its nested binding here, before the image lookup, and that binding
      // object is what the commonTitle field exposes.
      SmbAddDeviceCommonTitleBinding binding_commonTitle = SmbAddDeviceCommonTitleBinding.bind(commonTitle);

      id = AddDeviceViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_connecting;
      TextView tvConnecting = ViewBindings.findChildViewById(rootView, id);
      if (tvConnecting == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout; otherwise ClassCastException is thrown
      // instead of the missing-view error.
      return new SmbAddDeviceWiredOnlineWaitActivityBinding((LinearLayout) rootView,
          circlePercentProgressView, binding_commonTitle, image, tvConnecting, tvProcess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
