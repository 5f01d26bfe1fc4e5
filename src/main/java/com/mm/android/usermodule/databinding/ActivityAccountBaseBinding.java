/*
 * Binds the activity_account_base layout to typed fields: a container FrameLayout, a
 * NestedScrollView, a Toolbar and a title text under a ConstraintLayout root. inflate builds the
 * view tree and hands it to bind. bind looks up each child by id and either returns a binding
 * holding all of them or throws, naming the first id it could not find. The fields are final and
 * set once in the private constructor, so a binding always refers to the views of one inflated
 * tree.
 */
package com.mm.android.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res2.LayoutResourceIds;

public final class ActivityAccountBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  private ActivityAccountBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards, while the
    // parent still supplies layout params. When attachToParent is true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutResourceIds.activity_account_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in field order, so when several are missing the exception names the first.
   * The root is cast to ConstraintLayout only after all lookups succeed, and a root of another
   * type throws ClassCastException.
   */
  @NonNull
  public static ActivityAccountBaseBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id so it can be reported.
    int id;
    missingId: {
      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityAccountBaseBinding((ConstraintLayout) rootView, container, scrollView,
          toolbar, titleText);
    }
    // getResourceName returns the full "package:type/entry" name of the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
