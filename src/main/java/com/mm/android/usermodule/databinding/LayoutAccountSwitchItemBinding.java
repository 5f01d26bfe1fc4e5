/*
 * Binds the layout_account_switch_item layout: a LinearLayout root with pb loading, switch
 * compat and tv title, reached as typed fields. inflate creates the tree from the layout
 * resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
 */
package com.mm.android.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Fields are final, and bind is the only path to an instance; it fails before construction if any
 * of the three views is missing.
 */
public final class LayoutAccountSwitchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * switchCompat is typed as plain View, so callers get only View methods unless they cast it
   * themselves, and bind accepts any view class under this id.
   */
  @NonNull
  public final View switchCompat;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutAccountSwitchItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbLoading,
      @NonNull View switchCompat,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.switchCompat = switchCompat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind casts, rather than
    // parent; parent is still used to build the root's layout params.
    View root = inflater.inflate(LayoutIds.layout_account_switch_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountSwitchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run pb_loading, switch_compat, tv_title in that order, and the first one absent is
      // the one named in the exception.
      id = ViewIds.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = ViewIds.switch_compat;
      View switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      // The generic lookup casts at this assignment, so a view under tv_title that is not an
      // AppCompatTextView throws ClassCastException rather than the missing-view message.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutAccountSwitchItemBinding((LinearLayout) rootView, pbLoading, switchCompat,
          tvTitle);
    }
    // After a break, id still holds the id of the failed lookup, which getResourceName turns into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
