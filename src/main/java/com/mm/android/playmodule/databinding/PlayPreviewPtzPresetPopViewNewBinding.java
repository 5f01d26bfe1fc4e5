/*
 * Binds the play_preview_ptz_preset_pop_view_new layout: a LinearLayout root with btn confirm,
 * wheel1, wheel10 and wheel100, reached as typed fields. inflate creates the tree from the
 * layout resource and hands the root to bind; bind looks each view up by id and throws naming
 * the first one that is absent.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.playmodule.views.scrollview.VerticalSelectedView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * The constructor is private, so only bind creates instances, and any instance has all four child
 * views present.
 */
public final class PlayPreviewPtzPresetPopViewNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Button. A view of another class under btn_confirm throws ClassCastException in
   * bind.
   */
  @NonNull
  public final Button btnConfirm;

  /**
   * wheel1, wheel10 and wheel100 share the type VerticalSelectedView, so the only thing that tells
   * them apart is the id each lookup uses.
   */
  @NonNull
  public final VerticalSelectedView wheel1;

  @NonNull
  public final VerticalSelectedView wheel10;

  @NonNull
  public final VerticalSelectedView wheel100;

  /**
   * Three parameters are VerticalSelectedView. Swapping any two would compile and silently
   * exchange wheels, so the argument order in bind must match this list.
   */
  private PlayPreviewPtzPresetPopViewNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm,
      @NonNull VerticalSelectedView wheel1,
      @NonNull VerticalSelectedView wheel10,
      @NonNull VerticalSelectedView wheel100) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.wheel1 = wheel1;
    this.wheel10 = wheel10;
    this.wheel100 = wheel100;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout stored by the constructor.
    return rootView;
  }

  @NonNull
  public static PlayPreviewPtzPresetPopViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller is responsible for placing the root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayPreviewPtzPresetPopViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false. parent, if non-null, only determines the type of
    // LayoutParams the root receives.
    View root = inflater.inflate(LayoutIds.play_preview_ptz_preset_pop_view_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayPreviewPtzPresetPopViewNewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path can read which lookup failed.
    int id;
    missingId: {
      id = ViewIds.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Lookups run btn_confirm, wheel1, wheel10, wheel100. Each null ends the sequence
      // immediately, so later wheels are not checked.
      id = ViewIds.wheel1;
      VerticalSelectedView wheel1 = ViewBindings.findChildViewById(rootView, id);
      if (wheel1 == null) {
        break missingId;
      }

      id = ViewIds.wheel10;
      VerticalSelectedView wheel10 = ViewBindings.findChildViewById(rootView, id);
      if (wheel10 == null) {
        break missingId;
      }

      // Example: btn_confirm, wheel1 and wheel10 are found, but this returns null. id stays
      // ViewIds.wheel100, and the message names wheel100.
      id = ViewIds.wheel100;
      VerticalSelectedView wheel100 = ViewBindings.findChildViewById(rootView, id);
      if (wheel100 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which requires the layout's top-level view to be one.
      return new PlayPreviewPtzPresetPopViewNewBinding((LinearLayout) rootView, btnConfirm, wheel1,
          wheel10, wheel100);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
