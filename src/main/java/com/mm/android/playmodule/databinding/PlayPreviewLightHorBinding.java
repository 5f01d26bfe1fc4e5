/*
 * Binds the play_preview_light_hor layout: a LinearLayout root with light cancel, light view
 * and white light rl, reached as typed fields. inflate creates the tree from the layout
 * resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * With a private constructor, an instance exists only after bind has found all three child views,
 * so none of the fields is null.
 */
public final class PlayPreviewLightHorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lightCancel;

  /**
   * Bound from ViewIds.lightView. That constant is referenced by name in bind, so the id in the
   * layout and this reference must change together.
   */
  @NonNull
  public final View lightView;

  /**
   * Declared as RelativeLayout. A different class under white_light_rl throws ClassCastException
   * during bind.
   */
  @NonNull
  public final RelativeLayout whiteLightRl;

  private PlayPreviewLightHorBinding(@NonNull LinearLayout rootView,
      @NonNull View lightCancel,
      @NonNull View lightView,
      @NonNull RelativeLayout whiteLightRl) {
    // Stores the root exactly as bind cast it, so getRoot later returns that same LinearLayout.
    this.rootView = rootView;
    this.lightCancel = lightCancel;
    this.lightView = lightView;
    this.whiteLightRl = whiteLightRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayPreviewLightHorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is left unattached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayPreviewLightHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater only builds LayoutParams from parent
    // and never adds the view itself.
    View root = inflater.inflate(LayoutIds.play_preview_light_hor, parent, false);
    if (attachToParent) {
      // parent must not be null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayPreviewLightHorBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path after the block can name the view that
    // failed.
    int id;
    missingId: {
      id = ViewIds.light_cancel;
      View lightCancel = ViewBindings.findChildViewById(rootView, id);
      if (lightCancel == null) {
        break missingId;
      }

      // Example: light_cancel is found, but this lookup returns null. id stays ViewIds.lightView,
      // white_light_rl is never searched, and the message names lightView.
      id = ViewIds.lightView;
      View lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      id = ViewIds.white_light_rl;
      RelativeLayout whiteLightRl = ViewBindings.findChildViewById(rootView, id);
      if (whiteLightRl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PlayPreviewLightHorBinding((LinearLayout) rootView, lightCancel, lightView,
          whiteLightRl);
    }
    // Converts the numeric id to its resource name so the message shows the layout id rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
