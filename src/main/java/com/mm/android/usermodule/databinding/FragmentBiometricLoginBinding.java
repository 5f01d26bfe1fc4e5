/*
 * Binds the fragment_biometric_login layout: a LinearLayout root with avatar image, biometric
 * button, biometric icon and nickname text, reached as typed fields. inflate creates the tree
 * from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
 */
package com.mm.android.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Instances come only from bind, through the private constructor, so each field holds a view that
 * bind has already found under rootView.
 */
public final class FragmentBiometricLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final Button biometricButton;

  @NonNull
  public final ImageView biometricIcon;

  @NonNull
  public final TextView nicknameText;

  /**
   * Stores the views that bind looked up and checks none of them itself; it relies on bind to pass
   * only non-null views.
   */
  private FragmentBiometricLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImage,
      @NonNull Button biometricButton,
      @NonNull ImageView biometricIcon,
      @NonNull TextView nicknameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.biometricButton = biometricButton;
    this.biometricIcon = biometricIcon;
    this.nicknameText = nicknameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiometricLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so the layout_ attributes
    // on the root element are dropped and the caller must attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiometricLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the attach to the next step.
    View root = inflater.inflate(LayoutIds.fragment_biometric_login, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException, so callers
      // must supply both or neither.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiometricLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out with id still holding the id it was
    // searching for, and the code after the block turns that id into the error message.
    missingId: {
      id = ViewIds.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      // The lookups run in field order, so when several views are missing only avatar_image, the
      // first, is reported.
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.biometric_button;
      Button biometricButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricButton == null) {
        break missingId;
      }

      id = ViewIds.biometric_icon;
      ImageView biometricIcon = ViewBindings.findChildViewById(rootView, id);
      if (biometricIcon == null) {
        break missingId;
      }

      id = ViewIds.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      return new FragmentBiometricLoginBinding((LinearLayout) rootView, avatarImage,
          biometricButton, biometricIcon, nicknameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
