/*
 * Binds a LinearLayout form with a title bar, five text inputs, an image and a tappable text view.
 * inflate builds the tree and passes the root to bind. bind checks the children one by one in a
 * fixed order and wraps the title in SmbAddDeviceCommonTitleBinding. Only after all eight lookups
 * succeed does it call the private constructor, so a returned binding never holds a null field.
 * The first missing child ends the lookups and raises a NullPointerException that names that
 * resource.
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

public final class SmbAddDeviceNvrChannelHighSetActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included title layout rather than a View; its inner views are reached through
   * its own fields.
   */
  @NonNull
  public final SmbAddDeviceCommonTitleBinding commonTitle;

  @NonNull
  public final EditText etGetway;

  @NonNull
  public final EditText etIp;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etSubnetMask;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final ImageView ivPwdStatus;

  @NonNull
  public final TextView tvGo;

  /**
   * Private, so instances exist only through bind; field order here matches the order of the bind
   * arguments below, and every field is final.
   */
  private SmbAddDeviceNvrChannelHighSetActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SmbAddDeviceCommonTitleBinding commonTitle, @NonNull EditText etGetway,
      @NonNull EditText etIp, @NonNull EditText etPwd, @NonNull EditText etSubnetMask,
      @NonNull EditText etUser, @NonNull ImageView ivPwdStatus, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.etGetway = etGetway;
    this.etIp = etIp;
    this.etPwd = etPwd;
    this.etSubnetMask = etSubnetMask;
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
  public static SmbAddDeviceNvrChannelHighSetActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceNvrChannelHighSetActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to addView so it cannot
    // happen twice.
    View root = inflater.inflate(LayoutIds.smb_add_device_nvr_channel_high_set_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceNvrChannelHighSetActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = AddDeviceViewIds.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      SmbAddDeviceCommonTitleBinding binding_commonTitle = SmbAddDeviceCommonTitleBinding.bind(commonTitle);

      id = AddDeviceViewIds.et_getway;
      // The typed assignment casts the found view, so a view under this id that is not an EditText
      // throws ClassCastException rather than the missing-view error.
      EditText etGetway = ViewBindings.findChildViewById(rootView, id);
      if (etGetway == null) {
        break missingId;
      }

      id = AddDeviceViewIds.et_ip;
      EditText etIp = ViewBindings.findChildViewById(rootView, id);
      if (etIp == null) {
        break missingId;
      }

      id = AddDeviceViewIds.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = AddDeviceViewIds.et_subnet_mask;
      EditText etSubnetMask = ViewBindings.findChildViewById(rootView, id);
      if (etSubnetMask == null) {
        break missingId;
      }

      id = AddDeviceViewIds.et_user;
      EditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = AddDeviceViewIds.iv_pwd_status;
      ImageView ivPwdStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdStatus == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the five EditTexts are passed in
      // the constructor's parameter order, not the lookup order.
      return new SmbAddDeviceNvrChannelHighSetActivityBinding((LinearLayout) rootView,
          binding_commonTitle, etGetway, etIp, etPwd, etSubnetMask, etUser, ivPwdStatus, tvGo);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
