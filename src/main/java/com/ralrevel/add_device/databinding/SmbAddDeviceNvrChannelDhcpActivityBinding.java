/*
 * Binds a LinearLayout screen holding a title bar, two text inputs, an image and a tappable text
 * view. inflate builds the tree and passes the root to bind, which looks up each child in a fixed
 * order. It wraps the title in SmbAddDeviceCommonTitleBinding and only then constructs the
 * instance. The first child not found stops the lookups and raises a NullPointerException naming
 * it, so every public field of a returned binding is non-null.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrevel.add_device.AddDeviceViewIds;
import app.res5.LayoutIds;

public final class SmbAddDeviceNvrChannelDhcpActivityBinding implements ViewBinding {
  /**
   * Kept private and typed LinearLayout to match the cast bind performs; callers reach it through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmbAddDeviceCommonTitleBinding commonTitle;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final ImageView ivPwdStatus;

  @NonNull
  public final TextView tvGo;

  /**
   * Private, so bind is the only way to build an instance, and only after all five children were
   * found.
   */
  private SmbAddDeviceNvrChannelDhcpActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SmbAddDeviceCommonTitleBinding commonTitle, @NonNull EditText etPwd,
      @NonNull EditText etUser, @NonNull ImageView ivPwdStatus, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.etPwd = etPwd;
    this.etUser = etUser;
    this.ivPwdStatus = ivPwdStatus;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceNvrChannelDhcpActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is then responsible for adding getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceNvrChannelDhcpActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can compute layout params; attachment is always
    // deferred to addView so it cannot happen twice.
    View root = inflater.inflate(LayoutIds.smb_add_device_nvr_channel_dhcp_activity, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceNvrChannelDhcpActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = AddDeviceViewIds.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      SmbAddDeviceCommonTitleBinding binding_commonTitle = SmbAddDeviceCommonTitleBinding.bind(commonTitle);

      id = AddDeviceViewIds.et_pwd;
      // Lookups run in this order, so if both et_pwd and et_user are absent the message names
      // et_pwd.
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = AddDeviceViewIds.et_user;
      EditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = AddDeviceViewIds.iv_pwd_status;
      // The typed assignment casts the found view; a non-ImageView under this id throws
      // ClassCastException rather than the missing-view error.
      ImageView ivPwdStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdStatus == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new SmbAddDeviceNvrChannelDhcpActivityBinding((LinearLayout) rootView,
          binding_commonTitle, etPwd, etUser, ivPwdStatus, tvGo);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
