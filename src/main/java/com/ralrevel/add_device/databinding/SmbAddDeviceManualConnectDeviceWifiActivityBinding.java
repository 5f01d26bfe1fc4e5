/*
 * Wraps one inflated layout tree and hands its required child views to callers as final fields.
 * inflate builds the tree from AddDeviceLayouts and passes the root to bind. bind resolves eleven
 * children by id and returns an instance only when every one of them exists. The included title is
 * wrapped in its own SmbAddDeviceCommonTitleBinding, so its inner views are reached through
 * commonTitle. A missing child aborts the build with a NullPointerException that names the
 * resource, so no instance ever holds a null field.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrevel.add_device.AddDeviceViewIds;
import app.res5.LayoutIds;

public final class SmbAddDeviceManualConnectDeviceWifiActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmbAddDeviceCommonTitleBinding commonTitle;

  @NonNull
  public final LinearLayout layoutVideoStart;

  @NonNull
  public final TextView pastPasswordTip;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvGuideH1;

  @NonNull
  public final TextView tvHelpEntrance;

  @NonNull
  public final TextView tvManualMessage1;

  @NonNull
  public final TextView tvManualMessage2;

  @NonNull
  public final TextView tvManualMessage3;

  @NonNull
  public final TextView tvManualMessage4;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final TextView wifiSsid;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * all fields are final and are never reassigned.
   */
  private SmbAddDeviceManualConnectDeviceWifiActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmbAddDeviceCommonTitleBinding commonTitle,
      @NonNull LinearLayout layoutVideoStart, @NonNull TextView pastPasswordTip,
      @NonNull TextView tvGo, @NonNull TextView tvGuideH1, @NonNull TextView tvHelpEntrance,
      @NonNull TextView tvManualMessage1, @NonNull TextView tvManualMessage2,
      @NonNull TextView tvManualMessage3,
      @NonNull TextView tvManualMessage4, @NonNull VideoView videoView,
      @NonNull TextView wifiSsid) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.layoutVideoStart = layoutVideoStart;
    this.pastPasswordTip = pastPasswordTip;
    this.tvGo = tvGo;
    this.tvGuideH1 = tvGuideH1;
    this.tvHelpEntrance = tvHelpEntrance;
    this.tvManualMessage1 = tvManualMessage1;
    this.tvManualMessage2 = tvManualMessage2;
    this.tvManualMessage3 = tvManualMessage3;
    this.tvManualMessage4 = tvManualMessage4;
    this.videoView = videoView;
    this.wifiSsid = wifiSsid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceManualConnectDeviceWifiActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceManualConnectDeviceWifiActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still handed to the inflater so it can build layout params, but attachment is
    // always false here; addView below does the attaching, so it happens exactly once.
    View root = inflater.inflate(LayoutIds.smb_add_device_manual_connect_device_wifi_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this line
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceManualConnectDeviceWifiActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = AddDeviceViewIds.common_title;
      // findChildViewById searches below rootView, never rootView itself, so the root's own id can
      // never satisfy a lookup.
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The found view is wrapped by the title binding's own bind before the remaining lookups
      // run.
      SmbAddDeviceCommonTitleBinding binding_commonTitle = SmbAddDeviceCommonTitleBinding.bind(commonTitle);

      id = AddDeviceViewIds.layout_video_start;
      LinearLayout layoutVideoStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoStart == null) {
        break missingId;
      }

      id = AddDeviceViewIds.past_password_tip;
      TextView pastPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (pastPasswordTip == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_guide_h1;
      TextView tvGuideH1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideH1 == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_help_entrance;
      TextView tvHelpEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpEntrance == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_manual_message1;
      TextView tvManualMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvManualMessage1 == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_manual_message2;
      TextView tvManualMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvManualMessage2 == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_manual_message3;
      TextView tvManualMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (tvManualMessage3 == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_manual_message4;
      TextView tvManualMessage4 = ViewBindings.findChildViewById(rootView, id);
      if (tvManualMessage4 == null) {
        break missingId;
      }

      id = AddDeviceViewIds.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = AddDeviceViewIds.wifi_ssid;
      TextView wifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsid == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException here, after all children were found.
      return new SmbAddDeviceManualConnectDeviceWifiActivityBinding((ConstraintLayout) rootView,
          binding_commonTitle, layoutVideoStart, pastPasswordTip, tvGo, tvGuideH1, tvHelpEntrance,
          tvManualMessage1, tvManualMessage2, tvManualMessage3, tvManualMessage4, videoView, wifiSsid);
    }
    // Converts the numeric id into its resource name, of the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
