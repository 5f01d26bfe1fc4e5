/*
 * Binds the activity_user_account_security layout: a LinearLayout root with divider, iv back,
 * layout biometric, layout change gesture, layout gesture verify and 3 more views, reached as
 * typed fields (layout biometric, layout change gesture, layout gesture verify, layout modify
 * password, layout terminal binding, layout terminal management wrapped in their own
 * bindings). inflate creates the tree from the layout resource and hands the root to bind;
 * bind looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Wraps the account-security layout. The six item rows are stored as their own bindings, not as
 * bare views, so callers reach each row's inner views through nested fields.
 */
public final class ActivityUserAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Three of the rows (biometric, gesture verify and terminal binding) use the switch-item
   * binding. The other three use the normal-item binding.
   */
  @NonNull
  public final LayoutAccountSwitchItemBinding layoutBiometric;

  @NonNull
  public final LayoutAccountNormalItemBinding layoutChangeGesture;

  @NonNull
  public final LayoutAccountSwitchItemBinding layoutGestureVerify;

  @NonNull
  public final LayoutAccountNormalItemBinding layoutModifyPassword;

  @NonNull
  public final LayoutAccountSwitchItemBinding layoutTerminalBinding;

  @NonNull
  public final LayoutAccountNormalItemBinding layoutTerminalManagement;

  /**
   * Private, so bind is the only place the nested bindings and views are assembled together.
   */
  private ActivityUserAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull View divider,
      @NonNull AppCompatImageView ivBack,
      @NonNull LayoutAccountSwitchItemBinding layoutBiometric,
      @NonNull LayoutAccountNormalItemBinding layoutChangeGesture,
      @NonNull LayoutAccountSwitchItemBinding layoutGestureVerify,
      @NonNull LayoutAccountNormalItemBinding layoutModifyPassword,
      @NonNull LayoutAccountSwitchItemBinding layoutTerminalBinding,
      @NonNull LayoutAccountNormalItemBinding layoutTerminalManagement) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBack = ivBack;
    this.layoutBiometric = layoutBiometric;
    this.layoutChangeGesture = layoutChangeGesture;
    this.layoutGestureVerify = layoutGestureVerify;
    this.layoutModifyPassword = layoutModifyPassword;
    this.layoutTerminalBinding = layoutTerminalBinding;
    this.layoutTerminalManagement = layoutTerminalManagement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Use the three-argument form to inflate
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind gets the layout root, then attaches it itself when asked.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.activity_user_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAccountSecurityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the block can name the missing view.
    int id;
    // Checks run in field order: divider, ivBack, then the six rows. The first absent one is the
    // one reported.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.layout_biometric;
      // For an included row, the lookup finds the row's root view. The nested bind below then
      // resolves the row's own children.
      View layoutBiometric = ViewBindings.findChildViewById(rootView, id);
      if (layoutBiometric == null) {
        break missingId;
      }
      // The nested bind runs before the next outer lookup. A row missing one of its inner views
      // throws from the row's binding, even if later outer views are also absent.
      LayoutAccountSwitchItemBinding binding_layoutBiometric = LayoutAccountSwitchItemBinding.bind(layoutBiometric);

      id = ViewIds.layout_change_gesture;
      View layoutChangeGesture = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeGesture == null) {
        break missingId;
      }
      LayoutAccountNormalItemBinding binding_layoutChangeGesture = LayoutAccountNormalItemBinding.bind(layoutChangeGesture);

      id = ViewIds.layout_gesture_verify;
      View layoutGestureVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutGestureVerify == null) {
        break missingId;
      }
      LayoutAccountSwitchItemBinding binding_layoutGestureVerify = LayoutAccountSwitchItemBinding.bind(layoutGestureVerify);

      id = ViewIds.layout_modify_password;
      View layoutModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyPassword == null) {
        break missingId;
      }
      LayoutAccountNormalItemBinding binding_layoutModifyPassword = LayoutAccountNormalItemBinding.bind(layoutModifyPassword);

      id = ViewIds.layout_terminal_binding;
      View layoutTerminalBinding = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerminalBinding == null) {
        break missingId;
      }
      LayoutAccountSwitchItemBinding binding_layoutTerminalBinding = LayoutAccountSwitchItemBinding.bind(layoutTerminalBinding);

      id = ViewIds.layout_terminal_management;
      View layoutTerminalManagement = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerminalManagement == null) {
        break missingId;
      }
      LayoutAccountNormalItemBinding binding_layoutTerminalManagement = LayoutAccountNormalItemBinding.bind(layoutTerminalManagement);

      // The root is cast to LinearLayout. The six nested bindings are passed in place of the raw
      // row views.
      return new ActivityUserAccountSecurityBinding((LinearLayout) rootView, divider, ivBack,
          binding_layoutBiometric, binding_layoutChangeGesture, binding_layoutGestureVerify,
          binding_layoutModifyPassword, binding_layoutTerminalBinding,
          binding_layoutTerminalManagement);
    }
    // Turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
