/*
 * Binds the Wi-Fi link screen: a circular percent view, a title bar and a list. The inflate
 * overloads create the tree from the layout resource and pass the root to bind, which finds the
 * three children in order and builds the binding only when all are present, otherwise throwing
 * with the missing id's resource name.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrevel.add_device.AddDeviceViewIds;
import com.ralrevel.add_device.Layout2;
import com.ralrevel.add_device.ui.view.CirclePercentView;

public final class SmbAddDeviceWifiLinkActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CirclePercentView found under circle_percent_progress_view; the same id and type are looked
   * up by the wired online wait binding.
   */
  @NonNull
  public final CirclePercentView circlePercentProgressView;

  @NonNull
  public final SmbAddDeviceCommonTitleBinding commonTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private SmbAddDeviceWifiLinkActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirclePercentView circlePercentProgressView,
      @NonNull SmbAddDeviceCommonTitleBinding commonTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.circlePercentProgressView = circlePercentProgressView;
    this.commonTitle = commonTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceWifiLinkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceWifiLinkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind always receives the layout's own root rather than
    // the parent; parent, if given, only supplies layout parameters.
    View root = inflater.inflate(Layout2.smb_add_device_wifi_link_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceWifiLinkActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The percent view is checked first, so it is reported even when the title or list is also
    // absent.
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
      SmbAddDeviceCommonTitleBinding binding_commonTitle = SmbAddDeviceCommonTitleBinding.bind(commonTitle);

      id = AddDeviceViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast means the layout's top element must be a ConstraintLayout.
      return new SmbAddDeviceWifiLinkActivityBinding((ConstraintLayout) rootView,
          circlePercentProgressView, binding_commonTitle, recyclerView);
    }
    // After a break, id names the view that returned null; the prefix plus its resource name form
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
