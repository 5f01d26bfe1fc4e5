/*
 * Binds the bluetooth_gps_fragment layout, which has a RelativeLayout root. inflate creates the
 * tree, and bind looks up three text views, an image and its LinearLayout, the included title and
 * a title text view, then builds the binding. Any absent ID stops binding with a
 * NullPointerException naming the first one missing.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res.LayoutIds;

public final class BluetoothGpsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorOpenText;

  @NonNull
  public final TextView gpsTip1;

  @NonNull
  public final TextView gpsTip2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout iconLayout;

  /**
   * Bound from the title ID as a nested binding; titleText is a separate view found under
   * title_tv, not a child reached through this field.
   */
  @NonNull
  public final DeviceAddTitleBinding title;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments follow the lookup order. Four parameters are TextView, so swapping authorOpenText,
   * gpsTip1, gpsTip2 or titleText in a call would compile and bind the wrong views.
   */
  private BluetoothGpsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authorOpenText, @NonNull TextView gpsTip1, @NonNull TextView gpsTip2,
      @NonNull ImageView icon, @NonNull LinearLayout iconLayout,
      @NonNull DeviceAddTitleBinding title, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.authorOpenText = authorOpenText;
    this.gpsTip1 = gpsTip1;
    this.gpsTip2 = gpsTip2;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.title = title;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothGpsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the new root, not the parent, is returned; the manual addView
    // then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.bluetooth_gps_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothGpsFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // For example, if both iv and title_tv are absent, the three text views are found, then the
    // lookup of iv fails and only iv is reported.
    missingId: {
      id = ViewIds.author_open_tv;
      TextView authorOpenText = ViewBindings.findChildViewById(rootView, id);
      if (authorOpenText == null) {
        break missingId;
      }

      id = ViewIds.gps_tv_tip1;
      TextView gpsTip1 = ViewBindings.findChildViewById(rootView, id);
      if (gpsTip1 == null) {
        break missingId;
      }

      id = ViewIds.gps_tv_tip2;
      TextView gpsTip2 = ViewBindings.findChildViewById(rootView, id);
      if (gpsTip2 == null) {
        break missingId;
      }

      id = ViewIds.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.iv_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title's own children are checked here, so a broken title fails before title_tv is
      // searched.
      DeviceAddTitleBinding binding_title = DeviceAddTitleBinding.bind(title);

      id = ViewIds.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new BluetoothGpsFragmentBinding((RelativeLayout) rootView, authorOpenText, gpsTip1,
          gpsTip2, icon, iconLayout, binding_title, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
