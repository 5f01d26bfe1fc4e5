/*
 * Binds the layout_view_password_strength layout: a merge into its parent with strength bar
 * medium, strength bar strong, strength bar weak and tv password strength, reached as typed
 * fields. inflate creates the tree from the layout resource and hands the root to bind; bind
 * looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class LayoutViewPasswordStrengthBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View strengthBarMedium;

  @NonNull
  public final View strengthBarStrong;

  @NonNull
  public final View strengthBarWeak;

  @NonNull
  public final TextView tvPasswordStrength;

  private LayoutViewPasswordStrengthBinding(@NonNull View rootView,
      @NonNull View strengthBarMedium,
      @NonNull View strengthBarStrong,
      @NonNull View strengthBarWeak,
      @NonNull TextView tvPasswordStrength) {
    this.rootView = rootView;
    this.strengthBarMedium = strengthBarMedium;
    this.strengthBarStrong = strengthBarStrong;
    this.strengthBarWeak = strengthBarWeak;
    this.tvPasswordStrength = tvPasswordStrength;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewPasswordStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.layout_view_password_strength, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutViewPasswordStrengthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.strength_bar_medium;
      View strengthBarMedium = ViewBindings.findChildViewById(rootView, id);
      if (strengthBarMedium == null) {
        break missingId;
      }

      id = ViewIds.strength_bar_strong;
      View strengthBarStrong = ViewBindings.findChildViewById(rootView, id);
      if (strengthBarStrong == null) {
        break missingId;
      }

      id = ViewIds.strength_bar_weak;
      View strengthBarWeak = ViewBindings.findChildViewById(rootView, id);
      if (strengthBarWeak == null) {
        break missingId;
      }

      id = ViewIds.tv_password_strength;
      TextView tvPasswordStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordStrength == null) {
        break missingId;
      }

      return new LayoutViewPasswordStrengthBinding(rootView, strengthBarMedium,
          strengthBarStrong, strengthBarWeak, tvPasswordStrength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
