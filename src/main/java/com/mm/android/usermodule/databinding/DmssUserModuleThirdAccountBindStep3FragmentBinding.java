/*
 * Binds the dmss_user_module_third_account_bind_step_3_fragment layout: a LinearLayout root
 * with account confirm password, bind button, password container, password rule text, password
 * tip text and title bar, reached as typed fields (title bar wrapped in its own binding).
 * inflate creates the tree from the layout resource and hands the root to bind; bind looks
 * each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.ClearEditText;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds the views of step 3 of the account-binding flow. Its title bar is kept as a nested
 * UserModuleTitleBinding.
 */
public final class DmssUserModuleThirdAccountBindStep3FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ClearEditText from the common widget package, not a plain EditText.
   */
  @NonNull
  public final ClearEditText accountConfirmPassword;

  @NonNull
  public final Button bindButton;

  @NonNull
  public final FrameLayout passwordContainer;

  @NonNull
  public final TextView passwordRuleText;

  @NonNull
  public final TextView passwordTipText;

  /**
   * Wraps the included title bar so its inner views are reached through this field.
   */
  @NonNull
  public final UserModuleTitleBinding titleBar;

  /**
   * Private. Only a bind call in which all six lookups succeed constructs it.
   */
  private DmssUserModuleThirdAccountBindStep3FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText accountConfirmPassword,
      @NonNull Button bindButton,
      @NonNull FrameLayout passwordContainer,
      @NonNull TextView passwordRuleText,
      @NonNull TextView passwordTipText,
      @NonNull UserModuleTitleBinding titleBar) {
    this.rootView = rootView;
    this.accountConfirmPassword = accountConfirmPassword;
    this.bindButton = bindButton;
    this.passwordContainer = passwordContainer;
    this.passwordRuleText = passwordRuleText;
    this.passwordTipText = passwordTipText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmssUserModuleThirdAccountBindStep3FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmssUserModuleThirdAccountBindStep3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root. It adds the root to the parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dmss_user_module_third_account_bind_step_3_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmssUserModuleThirdAccountBindStep3FragmentBinding bind(@NonNull View rootView) {
    // Records the id currently being checked, so the exception can name the absent view.
    int id;
    // Checks run in field order, ending with the title bar. The first view not found ends the
    // block.
    missingId: {
      id = ViewIds.account_confirm_password;
      ClearEditText accountConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (accountConfirmPassword == null) {
        break missingId;
      }

      id = ViewIds.bind_button;
      Button bindButton = ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      id = ViewIds.password_container;
      FrameLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = ViewIds.password_rule_text;
      TextView passwordRuleText = ViewBindings.findChildViewById(rootView, id);
      if (passwordRuleText == null) {
        break missingId;
      }

      id = ViewIds.password_tip_text;
      TextView passwordTipText = ViewBindings.findChildViewById(rootView, id);
      if (passwordTipText == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the title bar can throw on its own if one of its inner views is missing.
      UserModuleTitleBinding binding_titleBar = UserModuleTitleBinding.bind(titleBar);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DmssUserModuleThirdAccountBindStep3FragmentBinding((LinearLayout) rootView,
          accountConfirmPassword, bindButton, passwordContainer, passwordRuleText, passwordTipText,
          binding_titleBar);
    }
    // Resolves the missing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
