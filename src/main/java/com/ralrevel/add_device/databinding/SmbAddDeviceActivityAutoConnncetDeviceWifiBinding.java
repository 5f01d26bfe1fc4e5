/*
 * Binds the smb_add_device_activity_auto_connncet_device_wifi layout: a LinearLayout root with
 * tv sub title and tv title, reached as typed fields. inflate creates the tree from the layout
 * resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Gives typed access to the subtitle and title text views of this layout. bind checks tv_sub_title
 * first and tv_title second, and builds the binding only when both exist. The two inflate
 * overloads differ only in whether a parent supplies layout parameters and then receives the view.
 * Each call to bind searches the tree anew; no state is shared between instances.
 */
public final class SmbAddDeviceActivityAutoConnncetDeviceWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private SmbAddDeviceActivityAutoConnncetDeviceWifiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceActivityAutoConnncetDeviceWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, or addView throws. Adding the view
   * by hand rather than letting the inflater attach it keeps the layout root, not the parent, as
   * the value passed to bind.
   */
  @NonNull
  public static SmbAddDeviceActivityAutoConnncetDeviceWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.smb_add_device_activity_auto_connncet_device_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceActivityAutoConnncetDeviceWifiBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a break leaves the block it still names the
    // view that failed. For example, if only tv_title is missing, the tv_sub_title check passes
    // and the message names tv_title.
    int id;
    missingId: {
      id = ViewIds.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      // The generic lookup is cast to the declared type on assignment. A view under tv_title that
      // is not an AppCompatTextView throws ClassCastException here rather than returning null.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SmbAddDeviceActivityAutoConnncetDeviceWifiBinding((LinearLayout) rootView,
          tvSubTitle, tvTitle);
    }
    // Runs only when some lookup returned null; the resource name makes the thrown message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
