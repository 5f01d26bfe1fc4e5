/*
 * Binds the play_preview_siren_on_tip_hor layout: a LinearLayout root with cancel view,
 * confirm view and tip container, reached as typed fields. inflate creates the tree from the
 * layout resource and hands the root to bind; bind looks each view up by id and throws naming
 * the first one that is absent.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Gives callers non-null, typed handles on the horizontal siren tip layout. The private
 * constructor is reached only from bind, after every lookup has succeeded, so each public field is
 * always set. inflate only inflates and optionally attaches before calling bind, and getRoot hands
 * back the same LinearLayout that the views were found under.
 */
public final class PlayPreviewSirenOnTipHorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cancelView;

  @NonNull
  public final View confirmView;

  @NonNull
  public final FrameLayout tipContainer;

  private PlayPreviewSirenOnTipHorBinding(@NonNull LinearLayout rootView,
      @NonNull View cancelView,
      @NonNull View confirmView,
      @NonNull FrameLayout tipContainer) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.tipContainer = tipContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayPreviewSirenOnTipHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayPreviewSirenOnTipHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the root is added by hand below, so parent must be
    // non-null whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.play_preview_siren_on_tip_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayPreviewSirenOnTipHorBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves it holding the id
    // that came back null. For example, if cancel_view is found but confirm_view is not, the
    // message names confirm_view.
    missingId: {
      id = ViewIds.cancel_view;
      // findChildViewById searches the root's descendants, not the root itself. A root that is not
      // a ViewGroup returns null here and fails on this first id.
      View cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = ViewIds.confirm_view;
      View confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = ViewIds.tip_container;
      FrameLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      // The cast runs only after all three views were found, so a root of another class throws
      // ClassCastException rather than the missing-id message.
      return new PlayPreviewSirenOnTipHorBinding((LinearLayout) rootView, cancelView, confirmView,
          tipContainer);
    }
    // getResourceName gives the full package:type/entry form of the id, which the message ends
    // with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
