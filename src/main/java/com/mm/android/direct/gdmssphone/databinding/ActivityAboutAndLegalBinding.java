/*
 * Binds the layout LayoutIds.activity_about_and_legal, whose LinearLayout root holds one
 * CommonTitle and four MultiItemView rows. inflate builds the tree, optionally adds it to a
 * parent, and passes the root to bind. bind looks up the five ids in order and stops at the first
 * absent one with a NullPointerException naming it. Otherwise it hands all five views to the
 * private constructor.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.itemview.MultiItemView;

import app.res5.LayoutIds;
import app.ids.ViewIds;

public final class ActivityAboutAndLegalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitle commonTitle;

  @NonNull
  public final MultiItemView meListAbout;

  @NonNull
  public final MultiItemView meListPrivacyaggrement;

  @NonNull
  public final MultiItemView meListUsersggrement;

  @NonNull
  public final MultiItemView openSourceInfo;

  /**
   * Private, so instances exist only after bind has found every view. Four parameters share the
   * MultiItemView type, so their order must match the call in bind, or rows would land in the
   * wrong fields without a compile error.
   */
  private ActivityAboutAndLegalBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull MultiItemView meListAbout,
      @NonNull MultiItemView meListPrivacyaggrement, @NonNull MultiItemView meListUsersggrement,
      @NonNull MultiItemView openSourceInfo) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.meListAbout = meListAbout;
    this.meListPrivacyaggrement = meListPrivacyaggrement;
    this.meListUsersggrement = meListUsersggrement;
    this.openSourceInfo = openSourceInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAndLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAndLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; attaching is done by addView, so the
    // inflated root is returned, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_about_and_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAndLegalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Order decides what gets reported: if both commonTitle and open_source_info are absent, the
    // message names commonTitle, because it is tried first.
    missingId: {
      id = ViewIds.commonTitle;
      // The generic lookup casts to CommonTitle here, so a view of another class under this id
      // throws ClassCastException rather than being reported as missing.
      CommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.me_list_about;
      MultiItemView meListAbout = ViewBindings.findChildViewById(rootView, id);
      if (meListAbout == null) {
        break missingId;
      }

      id = ViewIds.me_list_privacyaggrement;
      MultiItemView meListPrivacyaggrement = ViewBindings.findChildViewById(rootView, id);
      if (meListPrivacyaggrement == null) {
        break missingId;
      }

      id = ViewIds.me_list_usersggrement;
      MultiItemView meListUsersggrement = ViewBindings.findChildViewById(rootView, id);
      if (meListUsersggrement == null) {
        break missingId;
      }

      id = ViewIds.open_source_info;
      MultiItemView openSourceInfo = ViewBindings.findChildViewById(rootView, id);
      if (openSourceInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even after all
      // five ids were found.
      return new ActivityAboutAndLegalBinding((LinearLayout) rootView, commonTitle, meListAbout,
          meListPrivacyaggrement, meListUsersggrement, openSourceInfo);
    }
    // Reports the failed id by resource name, in the package:type/entry form, instead of as a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
