/*
 * Binds the activity_login layout: a LinearLayout root with btn account forget, btn login, btn
 * login text, btn register, et account and 3 more views, reached as typed fields. inflate
 * creates the tree from the layout resource and hands the root to bind; bind looks each view
 * up by id and throws naming the first one that is absent.
 */
package com.mm.android.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.devicemodule.devicemanager_phone.widget.DeviceShareInputLayout;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds the login layout's views as typed, non-null fields. Instances come only from bind, so
 * every field was found before the object exists.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccountForget;

  /**
   * Typed as CardView, not Button. The clickable text is the separate btnLoginText field.
   */
  @NonNull
  public final CardView btnLogin;

  @NonNull
  public final Button btnLoginText;

  @NonNull
  public final Button btnRegister;

  /**
   * Both input fields use DeviceShareInputLayout from the device module, not a plain EditText.
   */
  @NonNull
  public final DeviceShareInputLayout etAccount;

  @NonNull
  public final DeviceShareInputLayout etPassword;

  @NonNull
  public final FrameLayout frameThirdParty;

  @NonNull
  public final ImageView ivTrusteeship;

  /**
   * Private, so the only way to get an instance is through inflate or bind after all eight lookups
   * have succeeded.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccountForget,
      @NonNull CardView btnLogin,
      @NonNull Button btnLoginText,
      @NonNull Button btnRegister,
      @NonNull DeviceShareInputLayout etAccount,
      @NonNull DeviceShareInputLayout etPassword,
      @NonNull FrameLayout frameThirdParty,
      @NonNull ImageView ivTrusteeship) {
    this.rootView = rootView;
    this.btnAccountForget = btnAccountForget;
    this.btnLogin = btnLogin;
    this.btnLoginText = btnLoginText;
    this.btnRegister = btnRegister;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.frameThirdParty = frameThirdParty;
    this.ivTrusteeship = ivTrusteeship;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout_ attributes are not applied as LayoutParams.
    // The caller sets them when adding the view, or uses the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is always the layout root. That is
    // the view bind expects. When attachToParent is true, the root is added by hand below, which
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below. Only a run in which
    // all eight views are found reaches the return.
    missingId: {
      id = ViewIds.btn_account_forget;
      // Searches rootView's descendants by id and returns null when nothing matches. The expected
      // type comes from the assignment.
      Button btnAccountForget = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountForget == null) {
        break missingId;
      }

      id = ViewIds.btn_login;
      CardView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = ViewIds.btn_login_text;
      Button btnLoginText = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginText == null) {
        break missingId;
      }

      id = ViewIds.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = ViewIds.et_account;
      DeviceShareInputLayout etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = ViewIds.et_password;
      DeviceShareInputLayout etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = ViewIds.frame_third_party;
      FrameLayout frameThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (frameThirdParty == null) {
        break missingId;
      }

      id = ViewIds.iv_trusteeship;
      ImageView ivTrusteeship = ViewBindings.findChildViewById(rootView, id);
      if (ivTrusteeship == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. Binding a view whose root is another type throws
      // ClassCastException here.
      return new ActivityLoginBinding((LinearLayout) rootView, btnAccountForget, btnLogin,
          btnLoginText, btnRegister, etAccount, etPassword, frameThirdParty, ivTrusteeship);
    }
    // getResourceName gives the full resource name, in the form package:id/entry, so the message
    // identifies the view by name and not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
