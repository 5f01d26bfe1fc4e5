/*
 * Binds the user_module_activity_setting_bind_third_account layout: a LinearLayout root with
 * facebook layout, facebook tv, google layout, google tv, line layout and line tv, reached as
 * typed fields. inflate creates the tree from the layout resource and hands the root to bind;
 * bind looks each view up by id and throws naming the first one that is absent.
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

/**
 * Fields are final and non-null once constructed, and the only route to construction is bind.
 */
public final class UserModuleActivitySettingBindThirdAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout facebookLayout;

  @NonNull
  public final TextView facebookTv;

  @NonNull
  public final LinearLayout googleLayout;

  @NonNull
  public final TextView googleTv;

  /**
   * lineLayout is typed as plain View while the other two layout fields are LinearLayout, so only
   * View methods are available on it without a cast.
   */
  @NonNull
  public final View lineLayout;

  @NonNull
  public final TextView lineTv;

  private UserModuleActivitySettingBindThirdAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout facebookLayout,
      @NonNull TextView facebookTv,
      @NonNull LinearLayout googleLayout,
      @NonNull TextView googleTv,
      @NonNull View lineLayout,
      @NonNull TextView lineTv) {
    this.rootView = rootView;
    this.facebookLayout = facebookLayout;
    this.facebookTv = facebookTv;
    this.googleLayout = googleLayout;
    this.googleTv = googleTv;
    this.lineLayout = lineLayout;
    this.lineTv = lineTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserModuleActivitySettingBindThirdAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so its layout_ attributes
    // are dropped and the caller must attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserModuleActivitySettingBindThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, comes back and reaches bind.
    View root = inflater.inflate(LayoutIds.user_module_activity_setting_bind_third_account, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserModuleActivitySettingBindThirdAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all six lookups one failure exit, and id is set before each lookup
    // so the exit reports the lookup that just returned null.
    missingId: {
      id = ViewIds.facebook_layout;
      // The generic lookup casts at this assignment, so a facebook_layout view that is not a
      // LinearLayout throws ClassCastException rather than the missing-view message.
      LinearLayout facebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (facebookLayout == null) {
        break missingId;
      }

      id = ViewIds.facebook_tv;
      TextView facebookTv = ViewBindings.findChildViewById(rootView, id);
      if (facebookTv == null) {
        break missingId;
      }

      id = ViewIds.google_layout;
      LinearLayout googleLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleLayout == null) {
        break missingId;
      }

      id = ViewIds.google_tv;
      TextView googleTv = ViewBindings.findChildViewById(rootView, id);
      if (googleTv == null) {
        break missingId;
      }

      id = ViewIds.line_layout;
      // Because this lookup expects only View, any view class under line_layout passes, unlike the
      // LinearLayout lookups above.
      View lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = ViewIds.line_tv;
      TextView lineTv = ViewBindings.findChildViewById(rootView, id);
      if (lineTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, so a root of another
      // class fails here with ClassCastException.
      return new UserModuleActivitySettingBindThirdAccountBinding((LinearLayout) rootView,
          facebookLayout, facebookTv, googleLayout, googleTv, lineLayout, lineTv);
    }
    // getResourceName throws Resources.NotFoundException for an id unknown to these resources, and
    // that exception replaces the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
