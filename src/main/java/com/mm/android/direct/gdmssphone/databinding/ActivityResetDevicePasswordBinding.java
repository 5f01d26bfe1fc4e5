/*
 * Binds the activity_reset_device_password layout: a LinearLayout root with confirm button,
 * confirm card, confirm password input, new password input, password check view and title,
 * reached as typed fields. inflate creates the tree from the layout resource and hands the
 * root to bind; bind looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.devicemodule.devicemanager_phone.widget.DeviceShareInputLayout;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.usermodule.view.PasswordStrengthVerificationView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Unlike the other bindings here, the title is held directly as a CommonTitle view found under
 * ViewIds.title, not wrapped in a TitleBinding.
 */
public final class ActivityResetDevicePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CardView confirmCard;

  /**
   * confirmPasswordInput and newPasswordInput are both DeviceShareInputLayout and differ only by
   * the id they were found under. Swapping the two ids in bind would silently swap the fields with
   * no error.
   */
  @NonNull
  public final DeviceShareInputLayout confirmPasswordInput;

  @NonNull
  public final DeviceShareInputLayout newPasswordInput;

  @NonNull
  public final PasswordStrengthVerificationView passwordCheckView;

  @NonNull
  public final CommonTitle title;

  /**
   * Private, so bind is the only way to get an instance, and bind rejects a null for any of these
   * arguments first.
   */
  private ActivityResetDevicePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton,
      @NonNull CardView confirmCard,
      @NonNull DeviceShareInputLayout confirmPasswordInput,
      @NonNull DeviceShareInputLayout newPasswordInput,
      @NonNull PasswordStrengthVerificationView passwordCheckView,
      @NonNull CommonTitle title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmCard = confirmCard;
    this.confirmPasswordInput = confirmPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.passwordCheckView = passwordCheckView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetDevicePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is unattached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetDevicePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root and not the parent.
    View root = inflater.inflate(LayoutIds.activity_reset_device_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetDevicePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up, then breaks out on null. Keeping that order is what
    // lets the code after the block report the right id.
    missingId: {
      id = ViewIds.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.confirm_card;
      CardView confirmCard = ViewBindings.findChildViewById(rootView, id);
      if (confirmCard == null) {
        break missingId;
      }

      id = ViewIds.confirm_password_input;
      DeviceShareInputLayout confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = ViewIds.new_password_input;
      DeviceShareInputLayout newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = ViewIds.password_check_view;
      // As with every lookup, the declared type is checked by the assignment's cast, so a view of
      // another class here fails with ClassCastException.
      PasswordStrengthVerificationView passwordCheckView = ViewBindings.findChildViewById(rootView, id);
      if (passwordCheckView == null) {
        break missingId;
      }

      id = ViewIds.title;
      CommonTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed. A root that is not a LinearLayout makes this
      // cast throw.
      return new ActivityResetDevicePasswordBinding((LinearLayout) rootView, confirmButton,
          confirmCard, confirmPasswordInput, newPasswordInput, passwordCheckView, title);
    }
    // With confirm_button present but confirm_card absent, id is confirm_card at the break. The
    // message names confirm_card, and nothing after it is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this local share the name missingId without clashing, since Java keeps labels
    // separate from variables.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
