/*
 * Binds the activity_arc_card_detail layout: a LinearLayout root with add button, empty view
 * and title bar, reached as typed fields. inflate creates the tree from the layout resource
 * and hands the root to bind; bind looks each view up by id and throws naming the first one
 * that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Follows the same pattern for a smaller tree: three views found once in bind and kept as public
 * final fields next to the private root.
 */
public final class ActivityArcCardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final CommonTitle titleBar;

  /**
   * Reached only from bind, after all three lookups return non-null views.
   */
  private ActivityArcCardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button addButton,
      @NonNull ConstraintLayout emptyView,
      @NonNull CommonTitle titleBar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.emptyView = emptyView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArcCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArcCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind casts the inflated root to LinearLayout, so the layout's root must be one; attaching is
    // done here rather than by the inflater so that bind receives the inflated root instead of the
    // parent.
    View root = inflater.inflate(LayoutIds.activity_arc_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArcCardDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so only the code
    // after the block builds the error.
    missingId: {
      id = ViewIds.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = ViewIds.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      CommonTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when none of the three lookups broke out; with empty_view absent, for
      // example, control leaves after the second lookup and titleBar is never searched.
      return new ActivityArcCardDetailBinding((LinearLayout) rootView, addButton, emptyView,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name of the first missing id, thrown as
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
