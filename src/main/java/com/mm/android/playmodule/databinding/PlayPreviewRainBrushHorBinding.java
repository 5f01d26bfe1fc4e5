/*
 * Binds the play_preview_rain_brush_hor layout: a LinearLayout root with cancel view, once
 * view, play toggle, stop view and time selector, reached as typed fields. inflate creates the
 * tree from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.playmodule.views.scrollview.HorizontalselectedView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Instances come only from bind, through the private constructor, so all five child views are
 * guaranteed to be present.
 */
public final class PlayPreviewRainBrushHorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cancelView, onceView and stopView are plain View, so their lookups accept any view class with
   * the matching id.
   */
  @NonNull
  public final View cancelView;

  @NonNull
  public final View onceView;

  /**
   * Declared as ImageView. A different class under play_toggle fails with ClassCastException when
   * bound.
   */
  @NonNull
  public final ImageView playToggle;

  @NonNull
  public final View stopView;

  /**
   * Typed as the module's HorizontalselectedView class. The layout must use that class, or a
   * subclass of it, for time_selector.
   */
  @NonNull
  public final HorizontalselectedView timeSelector;

  /**
   * Three parameters share the type View. Their order must match the field list, because a swap
   * would still compile.
   */
  private PlayPreviewRainBrushHorBinding(@NonNull LinearLayout rootView,
      @NonNull View cancelView,
      @NonNull View onceView,
      @NonNull ImageView playToggle,
      @NonNull View stopView,
      @NonNull HorizontalselectedView timeSelector) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.onceView = onceView;
    this.playToggle = playToggle;
    this.stopView = stopView;
    this.timeSelector = timeSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout cast and stored during bind.
    return rootView;
  }

  @NonNull
  public static PlayPreviewRainBrushHorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root carries no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayPreviewRainBrushHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only shapes the LayoutParams.
    View root = inflater.inflate(LayoutIds.play_preview_rain_brush_hor, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // bind runs after attaching. An absent view throws only after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static PlayPreviewRainBrushHorBinding bind(@NonNull View rootView) {
    // Records the id of each lookup in turn, so that after a break it names the one that returned
    // null.
    int id;
    // Any null lookup breaks out to the error path. The constructor is reached only when all five
    // views are found.
    missingId: {
      id = ViewIds.cancel_view;
      View cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = ViewIds.once_view;
      View onceView = ViewBindings.findChildViewById(rootView, id);
      if (onceView == null) {
        break missingId;
      }

      id = ViewIds.play_toggle;
      ImageView playToggle = ViewBindings.findChildViewById(rootView, id);
      if (playToggle == null) {
        break missingId;
      }

      id = ViewIds.stop_view;
      View stopView = ViewBindings.findChildViewById(rootView, id);
      if (stopView == null) {
        break missingId;
      }

      // Example: the first four lookups succeed and this returns null. id is
      // ViewIds.time_selector, and the exception names time_selector.
      id = ViewIds.time_selector;
      HorizontalselectedView timeSelector = ViewBindings.findChildViewById(rootView, id);
      if (timeSelector == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast even though every child was found.
      return new PlayPreviewRainBrushHorBinding((LinearLayout) rootView, cancelView, onceView,
          playToggle, stopView, timeSelector);
    }
    // Converts the failed id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
