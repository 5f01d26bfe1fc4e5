/*
 * Binds the play_preview_pir_hor layout: a LinearLayout root with pir cancel, pir light rl,
 * pir light view, pir siren rl, pir siren view and pir view, reached as typed fields. inflate
 * creates the tree from the layout resource and hands the root to bind; bind looks each view
 * up by id and throws naming the first one that is absent.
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
 * Only bind can construct this class, because the constructor is private. Holding an instance
 * therefore means all six child ids resolved under the root.
 */
public final class PlayPreviewPirHorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * pirCancel, pirLightView, pirSirenView and pirView are plain View, so their lookups accept any
   * view class with the matching id.
   */
  @NonNull
  public final View pirCancel;

  /**
   * The two Rl fields are RelativeLayout. Another class under either id fails with
   * ClassCastException in bind, not with the absent-view exception.
   */
  @NonNull
  public final RelativeLayout pirLightRl;

  @NonNull
  public final View pirLightView;

  @NonNull
  public final RelativeLayout pirSirenRl;

  @NonNull
  public final View pirSirenView;

  @NonNull
  public final View pirView;

  /**
   * Four parameters share the type View. Swapping two of them would still compile and silently
   * bind the wrong views, so the order must stay matched with the field list.
   */
  private PlayPreviewPirHorBinding(@NonNull LinearLayout rootView,
      @NonNull View pirCancel,
      @NonNull RelativeLayout pirLightRl,
      @NonNull View pirLightView,
      @NonNull RelativeLayout pirSirenRl,
      @NonNull View pirSirenView,
      @NonNull View pirView) {
    this.rootView = rootView;
    this.pirCancel = pirCancel;
    this.pirLightRl = pirLightRl;
    this.pirLightView = pirLightView;
    this.pirSirenRl = pirSirenRl;
    this.pirSirenView = pirSirenView;
    this.pirView = pirView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static PlayPreviewPirHorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The returned root must be added to a container
    // by the caller if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayPreviewPirHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so any non-null parent only supplies the
    // LayoutParams type.
    View root = inflater.inflate(LayoutIds.play_preview_pir_hor, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayPreviewPirHorBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups stop at the first null. Later views are not checked once one is absent.
      id = ViewIds.pir_cancel;
      View pirCancel = ViewBindings.findChildViewById(rootView, id);
      if (pirCancel == null) {
        break missingId;
      }

      id = ViewIds.pir_light_rl;
      RelativeLayout pirLightRl = ViewBindings.findChildViewById(rootView, id);
      if (pirLightRl == null) {
        break missingId;
      }

      id = ViewIds.pir_light_view;
      View pirLightView = ViewBindings.findChildViewById(rootView, id);
      if (pirLightView == null) {
        break missingId;
      }

      id = ViewIds.pir_siren_rl;
      RelativeLayout pirSirenRl = ViewBindings.findChildViewById(rootView, id);
      if (pirSirenRl == null) {
        break missingId;
      }

      id = ViewIds.pir_siren_view;
      View pirSirenView = ViewBindings.findChildViewById(rootView, id);
      if (pirSirenView == null) {
        break missingId;
      }

      // Example: the first five lookups succeed and pir_view returns null. id is ViewIds.pir_view,
      // and the message names pir_view alone.
      id = ViewIds.pir_view;
      View pirView = ViewBindings.findChildViewById(rootView, id);
      if (pirView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top-level view to be a
      // LinearLayout.
      return new PlayPreviewPirHorBinding((LinearLayout) rootView, pirCancel, pirLightRl,
          pirLightView, pirSirenRl, pirSirenView, pirView);
    }
    // Builds the exception message from the resource name of the last id assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
