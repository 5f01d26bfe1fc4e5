/*
 * Binds the play_preview_split_hor layout: a LinearLayout root with close view, split list and
 * split view, reached as typed fields. inflate creates the tree from the layout resource and
 * hands the root to bind; bind looks each view up by id and throws naming the first one that
 * is absent.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Gives callers non-null, typed handles on the horizontal split layout, including its
 * RecyclerView. Fields are set only through the private constructor, which bind calls once all
 * three lookups have returned views. Both inflate overloads end in bind, and getRoot returns the
 * LinearLayout passed to it.
 */
public final class PlayPreviewSplitHorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View closeView;

  @NonNull
  public final RecyclerView splitList;

  @NonNull
  public final View splitView;

  private PlayPreviewSplitHorBinding(@NonNull LinearLayout rootView,
      @NonNull View closeView,
      @NonNull RecyclerView splitList,
      @NonNull View splitView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.splitList = splitList;
    this.splitView = splitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayPreviewSplitHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayPreviewSplitHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The addView below does it instead, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.play_preview_split_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayPreviewSplitHorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id then names that view, so a missing
    // split_list is reported even if split_view is also absent.
    missingId: {
      id = ViewIds.close_view;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = ViewIds.split_list;
      // The generic lookup casts to RecyclerView on assignment, so a split_list id on a view of
      // another class throws ClassCastException instead of reaching the missing-id path.
      RecyclerView splitList = ViewBindings.findChildViewById(rootView, id);
      if (splitList == null) {
        break missingId;
      }

      id = ViewIds.split_view;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and that cast is checked only here, after every lookup
      // succeeded.
      return new PlayPreviewSplitHorBinding((LinearLayout) rootView, closeView, splitList,
          splitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced, so callers that handle a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
