/*
 * Binds the activity_arc_card_list layout: a LinearLayout root with add area, empty view and
 * title, reached as typed fields. inflate creates the tree from the layout resource and hands
 * the root to bind; bind looks each view up by id and throws naming the first one that is
 * absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds three views of the activity_arc_card_list tree, found by bind and exposed as public final
 * fields; the binding keeps no other state.
 */
public final class ActivityArcCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addArea;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final CommonTitle title;

  /**
   * Private, so bind is the only producer and each field is set exactly once here.
   */
  private ActivityArcCardListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addArea,
      @NonNull ConstraintLayout emptyView,
      @NonNull CommonTitle title) {
    this.rootView = rootView;
    this.addArea = addArea;
    this.emptyView = emptyView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArcCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root carries no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArcCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach argument stays false, so it returns the layout's own root, which bind
    // needs.
    View root = inflater.inflate(LayoutIds.activity_arc_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArcCardListBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out of this block; id then still holds that
    // lookup's id.
    missingId: {
      id = ViewIds.add_area;
      // The lookup's generic type is taken from the variable, so a view with this id that is not a
      // LinearLayout throws ClassCastException here instead of breaking out.
      LinearLayout addArea = ViewBindings.findChildViewById(rootView, id);
      if (addArea == null) {
        break missingId;
      }

      id = ViewIds.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.title;
      CommonTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all three views found; the root cast throws ClassCastException if bind
      // is handed a root that is not a LinearLayout.
      return new ActivityArcCardListBinding((LinearLayout) rootView, addArea, emptyView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
