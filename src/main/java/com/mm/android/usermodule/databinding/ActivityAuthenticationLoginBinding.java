/*
 * Binds the activity_authentication_login layout: a ConstraintLayout root, a FragmentContainerView
 * container, and action and title text views. inflate creates the tree and passes it to bind. bind
 * looks up each required child by id and throws, naming the first one missing. contentLayout and
 * rootView are the same object, the root cast to ConstraintLayout, so either field can serve as
 * the root.
 */
package com.mm.android.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res2.LayoutResourceIds;

public final class ActivityAuthenticationLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same view as rootView; bind assigns it from the root itself, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView titleText;

  private ActivityAuthenticationLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FragmentContainerView container,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.container = container;
    this.actionText = actionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is set, in which case the
    // parent must be non-null.
    View root = inflater.inflate(LayoutResourceIds.activity_authentication_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationLoginBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id so it can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing id can be reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.tv_action;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityAuthenticationLoginBinding((ConstraintLayout) rootView, contentLayout,
          container, actionText, titleText);
    }
    // Reports the id assigned last before the break. For example, if tv_action is absent, its name
    // is reported even when tv_title is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
