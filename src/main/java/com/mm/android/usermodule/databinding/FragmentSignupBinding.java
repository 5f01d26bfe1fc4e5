/*
 * Binds the fragment_signup layout: a LinearLayout root with account input, password input,
 * password strength view, privacy check box, privacy text and 2 more views, reached as typed
 * fields. inflate creates the tree from the layout resource and hands the root to bind; bind
 * looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.devicemodule.devicemanager_phone.widget.DeviceShareInputLayout;
import com.mm.android.usermodule.view.PasswordStrengthVerificationView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Each public field is final and non-null once bind returns, so callers can use the seven views
 * without null checks.
 */
public final class FragmentSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceShareInputLayout accountInput;

  @NonNull
  public final DeviceShareInputLayout passwordInput;

  @NonNull
  public final PasswordStrengthVerificationView passwordStrengthView;

  @NonNull
  public final CheckBox privacyCheckBox;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final CardView signUpCard;

  /**
   * The parameter order matches the field order and the lookup order in bind, so adding a view
   * means updating all three places together.
   */
  private FragmentSignupBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceShareInputLayout accountInput,
      @NonNull DeviceShareInputLayout passwordInput,
      @NonNull PasswordStrengthVerificationView passwordStrengthView,
      @NonNull CheckBox privacyCheckBox,
      @NonNull TextView privacyText,
      @NonNull Button signUpButton,
      @NonNull CardView signUpCard) {
    this.rootView = rootView;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.passwordStrengthView = passwordStrengthView;
    this.privacyCheckBox = privacyCheckBox;
    this.privacyText = privacyText;
    this.signUpButton = signUpButton;
    this.signUpCard = signUpCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so its layout_ attributes
    // are dropped and the caller must attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the returned view is the layout root that bind
    // casts; attaching during inflate would return parent instead.
    View root = inflater.inflate(LayoutIds.fragment_signup, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared failure exit, and id is reassigned before
    // each lookup so the exit always reports the most recent one.
    missingId: {
      id = ViewIds.account_input;
      // accountInput and passwordInput share the DeviceShareInputLayout type, so a swap of their
      // ids in the layout would not be caught here because both casts succeed.
      DeviceShareInputLayout accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = ViewIds.password_input;
      DeviceShareInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = ViewIds.password_strength_view;
      // If the first two lookups succeed and this one returns null, id holds
      // ViewIds.password_strength_view when the block exits, and the exception message is built
      // from that resource's name.
      PasswordStrengthVerificationView passwordStrengthView = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrengthView == null) {
        break missingId;
      }

      id = ViewIds.privacy_check_box;
      CheckBox privacyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = ViewIds.privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = ViewIds.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = ViewIds.sign_up_card;
      // This is the last lookup. When several views are missing only the first in this order is
      // reported, so supplying one may reveal the next on the following run.
      CardView signUpCard = ViewBindings.findChildViewById(rootView, id);
      if (signUpCard == null) {
        break missingId;
      }

      return new FragmentSignupBinding((LinearLayout) rootView, accountInput, passwordInput,
          passwordStrengthView, privacyCheckBox, privacyText, signUpButton, signUpCard);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, and that
    // exception replaces the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
