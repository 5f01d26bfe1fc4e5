/*
 * Holds typed references to the required views of one screen so callers reach them without
 * repeated lookups. Both inflate overloads create the layout and hand its root to bind. bind
 * locates each child by resource ID in a fixed order and throws at the first one absent, naming
 * that resource. Only a complete set reaches the private constructor, so every field is non-null
 * and getRoot returns the very view that was bound.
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

import app.res5.LayoutIds;
import com.ralrevel.add_device.AddDeviceViewIds;

public final class SmbAddDeviceNvrChannelModifyIpActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Nested binding built by SmbAddDeviceCommonTitleBinding.bind on the common_title view, so the
   * title's own parts are reached through this object.
   */
  @NonNull
  public final SmbAddDeviceCommonTitleBinding commonTitle;

  @NonNull
  public final EditText ipEdit;

  @NonNull
  public final EditText portEdit;

  @NonNull
  public final EditText pwdEdit;

  @NonNull
  public final EditText userEdit;

  @NonNull
  public final ImageView pwdStatusIcon;

  @NonNull
  public final TextView goText;

  private SmbAddDeviceNvrChannelModifyIpActivityBinding(@NonNull LinearLayout root,
      @NonNull SmbAddDeviceCommonTitleBinding commonTitle, @NonNull EditText ipEdit,
      @NonNull EditText portEdit, @NonNull EditText pwdEdit, @NonNull EditText userEdit,
      @NonNull ImageView pwdStatusIcon, @NonNull TextView goText) {
    this.root = root;
    this.commonTitle = commonTitle;
    this.ipEdit = ipEdit;
    this.portEdit = portEdit;
    this.pwdEdit = pwdEdit;
    this.userEdit = userEdit;
    this.pwdStatusIcon = pwdStatusIcon;
    this.goText = goText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SmbAddDeviceNvrChannelModifyIpActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceNvrChannelModifyIpActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is never left to the inflater but
    // done below, so the root is added to parent exactly once.
    View root = inflater.inflate(LayoutIds.smb_add_device_nvr_channel_modify_ip_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceNvrChannelModifyIpActivityBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a failed lookup reports that view.
    int id;
    missingId: {
      id = AddDeviceViewIds.common_title;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup; in that case common_title, checked first, is the ID reported.
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      SmbAddDeviceCommonTitleBinding binding_commonTitle = SmbAddDeviceCommonTitleBinding.bind(commonTitle);

      id = AddDeviceViewIds.et_ip;
      // The view type is inferred from the variable, so a view at et_ip that is not an EditText
      // throws ClassCastException rather than the missing-view error.
      EditText ipEdit = ViewBindings.findChildViewById(rootView, id);
      if (ipEdit == null) {
        break missingId;
      }

      // Example: with et_ip found but et_port absent, the break leaves id at et_port and the
      // exception names that resource.
      id = AddDeviceViewIds.et_port;
      EditText portEdit = ViewBindings.findChildViewById(rootView, id);
      if (portEdit == null) {
        break missingId;
      }

      id = AddDeviceViewIds.et_pwd;
      EditText pwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (pwdEdit == null) {
        break missingId;
      }

      id = AddDeviceViewIds.et_user;
      EditText userEdit = ViewBindings.findChildViewById(rootView, id);
      if (userEdit == null) {
        break missingId;
      }

      id = AddDeviceViewIds.iv_pwd_status;
      ImageView pwdStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (pwdStatusIcon == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_go;
      TextView goText = ViewBindings.findChildViewById(rootView, id);
      if (goText == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root class throws ClassCastException
      // here even after every child was found.
      return new SmbAddDeviceNvrChannelModifyIpActivityBinding((LinearLayout) rootView, binding_commonTitle,
          ipEdit, portEdit, pwdEdit, userEdit, pwdStatusIcon, goText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
