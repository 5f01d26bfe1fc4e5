/*
 * Binds the dialog_device_export layout: a LinearLayout root with et password, tv cancel, tv
 * directly save, tv encrypt save and tv password tip, reached as typed fields. inflate creates
 * the tree from the layout resource and hands the root to bind; bind looks each view up by id
 * and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds five views, one EditText and four TextViews, and keeps only these view references, with no
 * listeners or other state.
 */
public final class DialogDeviceExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only input view in this binding.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDirectlySave;

  @NonNull
  public final TextView tvEncryptSave;

  @NonNull
  public final TextView tvPasswordTip;

  /**
   * Parameter order matches the call in bind; four TextView parameters in a row means a swap there
   * would compile without notice.
   */
  private DialogDeviceExportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPassword,
      @NonNull TextView tvCancel,
      @NonNull TextView tvDirectlySave,
      @NonNull TextView tvEncryptSave,
      @NonNull TextView tvPasswordTip) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.tvCancel = tvCancel;
    this.tvDirectlySave = tvDirectlySave;
    this.tvEncryptSave = tvEncryptSave;
    this.tvPasswordTip = tvPasswordTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root itself; the parent only provides its
    // layout params.
    View root = inflater.inflate(LayoutIds.dialog_device_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so a failed bind leaves the root in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogDeviceExportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing both et_password and tv_cancel reports et_password.
      id = ViewIds.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_directly_save;
      TextView tvDirectlySave = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectlySave == null) {
        break missingId;
      }

      id = ViewIds.tv_encrypt_save;
      TextView tvEncryptSave = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptSave == null) {
        break missingId;
      }

      // Last required view; it must be present for bind to succeed.
      id = ViewIds.tv_password_tip;
      TextView tvPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      // Built only after all five lookups succeed, so no field is ever null.
      return new DialogDeviceExportBinding((LinearLayout) rootView, etPassword, tvCancel,
          tvDirectlySave, tvEncryptSave, tvPasswordTip);
    }
    // Runs only on the failure path, resolving the id through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time means a mismatch between layout and binding appears at once, not on
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
