/*
 * Binds a ConstraintLayout screen with a title bar, an overlay view, a RecyclerView and two text
 * views. inflate builds the tree and passes the root to bind. bind resolves the five children in
 * order, wraps the title in SmbAddDeviceCommonTitleBinding, and creates the instance only when
 * every child is present. The list is exposed as found, with no adapter set here. A missing child
 * raises a NullPointerException that names it.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrevel.add_device.AddDeviceViewIds;
import app.res5.LayoutIds;

public final class SmbAddDeviceNvrChannelListActvityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmbAddDeviceCommonTitleBinding commonTitle;

  /**
   * Typed as plain View, so any widget class under popup_mask satisfies the lookup.
   */
  @NonNull
  public final View popupMask;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; bind calls it only after all five children were found, so no field is ever null.
   */
  private SmbAddDeviceNvrChannelListActvityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmbAddDeviceCommonTitleBinding commonTitle, @NonNull View popupMask,
      @NonNull RecyclerView rvDevices, @NonNull TextView tvGo, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.popupMask = popupMask;
    this.rvDevices = rvDevices;
    this.tvGo = tvGo;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceNvrChannelListActvityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceNvrChannelListActvityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflate time; addView below attaches at most once, when
    // requested.
    View root = inflater.inflate(LayoutIds.smb_add_device_nvr_channel_list_actvity, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceNvrChannelListActvityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = AddDeviceViewIds.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      SmbAddDeviceCommonTitleBinding binding_commonTitle = SmbAddDeviceCommonTitleBinding.bind(commonTitle);

      id = AddDeviceViewIds.popup_mask;
      // As a plain View lookup, this step can fail only on absence, never on the view's class.
      View popupMask = ViewBindings.findChildViewById(rootView, id);
      if (popupMask == null) {
        break missingId;
      }

      id = AddDeviceViewIds.rv_devices;
      // The assignment casts the result, so a non-RecyclerView under rv_devices throws
      // ClassCastException rather than the missing-view error.
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new SmbAddDeviceNvrChannelListActvityBinding((ConstraintLayout) rootView,
          binding_commonTitle, popupMask, rvDevices, tvGo, tvTips);
    }
    // id still holds the failed lookup; for example, if only tv_tips is absent, its resource name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
