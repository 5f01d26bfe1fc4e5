/*
 * Binds the activity_part_channel_select layout: a LinearLayout root with empty view, recycler
 * view and title, reached as typed fields. inflate creates the tree from the layout resource
 * and hands the root to bind; bind looks each view up by id and throws naming the first one
 * that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Three children plus the root. Unlike some sibling bindings, the title here is a CommonTitle
 * widget, not a nested binding.
 */
public final class ActivityPartChannelSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTitle title;

  /**
   * Private; only bind creates instances, and only after each view has been found.
   */
  private ActivityPartChannelSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout emptyView,
      @NonNull RecyclerView recyclerView,
      @NonNull CommonTitle title) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartChannelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartChannelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; it is added below only when asked, so bind gets
    // the same view either way.
    View root = inflater.inflate(LayoutIds.activity_part_channel_select, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartChannelSelectBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: empty_view, recycler_view, title. Only the first missing one is reported.
    missingId: {
      id = ViewIds.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.title;
      // Cast straight to CommonTitle; a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      CommonTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root is assumed to be a LinearLayout.
      return new ActivityPartChannelSelectBinding((LinearLayout) rootView, emptyView, recyclerView,
          title);
    }
    // Resolves the failing id into a "package:id/entry" name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
