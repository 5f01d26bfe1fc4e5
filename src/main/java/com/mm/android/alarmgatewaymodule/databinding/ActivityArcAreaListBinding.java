/*
 * Binds the activity_arc_area_list layout: a LinearLayout root with add area, add button,
 * empty layout, empty text, empty view and 2 more views, reached as typed fields. inflate
 * creates the tree from the layout resource and hands the root to bind; bind looks each view
 * up by id and throws naming the first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Gives typed, ready-found references to seven views of one inflated tree; the constructor is
 * private, so every instance comes from bind (directly or through inflate) and every field is
 * non-null.
 */
public final class ActivityArcAreaListBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows ViewBinding's View return type to LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addArea;

  @NonNull
  public final Button addButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout emptyView;

  /**
   * title and titleBar are both CommonTitle but sit under different ids, so each gets its own
   * lookup and a missing one is reported by its own name.
   */
  @NonNull
  public final CommonTitle title;

  @NonNull
  public final CommonTitle titleBar;

  private ActivityArcAreaListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addArea,
      @NonNull Button addButton,
      @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyText,
      @NonNull ConstraintLayout emptyView,
      @NonNull CommonTitle title,
      @NonNull CommonTitle titleBar) {
    this.rootView = rootView;
    this.addArea = addArea;
    this.addButton = addButton;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArcAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params from, so the root's own
    // layout attributes stay unapplied until a parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArcAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attach false lets it build layout params for the root,
    // while the adding happens on the next line; attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_arc_area_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArcAreaListBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the absent view; lookups run in
    // this order, so if both add_area and title are absent only add_area is reported.
    int id;
    missingId: {
      id = ViewIds.add_area;
      LinearLayout addArea = ViewBindings.findChildViewById(rootView, id);
      if (addArea == null) {
        break missingId;
      }

      id = ViewIds.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = ViewIds.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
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

      id = ViewIds.title_bar;
      CommonTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityArcAreaListBinding((LinearLayout) rootView, addArea, addButton,
          emptyLayout, emptyText, emptyView, title, titleBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
