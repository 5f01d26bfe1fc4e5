/*
 * Binds the play_preview_bottom_control_land_ptz_child layout: a LinearLayout root with
 * aperture big iv, aperture panel, aperture small iv, zoom big iv, zoom panel and zoom small
 * iv, reached as typed fields. inflate creates the tree from the layout resource and hands the
 * root to bind; bind looks each view up by id and throws naming the first one that is absent.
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

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Wraps a play_preview_bottom_control_land_ptz_child tree: two LinearLayout panels and four
 * ImageViews. Each is a required child that bind checks before an instance exists.
 */
public final class PlayPreviewBottomControlLandPtzChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView apertureBigIv;

  /**
   * bind finds views at any depth below the root, so whether the image views sit inside the panels
   * does not affect the lookup.
   */
  @NonNull
  public final LinearLayout aperturePanel;

  @NonNull
  public final ImageView apertureSmallIv;

  @NonNull
  public final ImageView zoomBigIv;

  @NonNull
  public final LinearLayout zoomPanel;

  @NonNull
  public final ImageView zoomSmallIv;

  /**
   * Private; its only caller is bind, which passes all six views after checking them.
   */
  private PlayPreviewBottomControlLandPtzChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView apertureBigIv,
      @NonNull LinearLayout aperturePanel,
      @NonNull ImageView apertureSmallIv,
      @NonNull ImageView zoomBigIv,
      @NonNull LinearLayout zoomPanel,
      @NonNull ImageView zoomSmallIv) {
    this.rootView = rootView;
    this.apertureBigIv = apertureBigIv;
    this.aperturePanel = aperturePanel;
    this.apertureSmallIv = apertureSmallIv;
    this.zoomBigIv = zoomBigIv;
    this.zoomPanel = zoomPanel;
    this.zoomSmallIv = zoomSmallIv;
  }

  /**
   * Returns the LinearLayout root that hosts add to their own hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  @NonNull
  public static PlayPreviewBottomControlLandPtzChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayPreviewBottomControlLandPtzChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not the parent, so bind
    // always gets the right view. Attaching is done below.
    View root = inflater.inflate(LayoutIds.play_preview_bottom_control_land_ptz_child, parent, false);
    // parent must be non-null here; addView appends the root as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as its root is a LinearLayout and all six ids
   * exist under it.
   */
  @NonNull
  public static PlayPreviewBottomControlLandPtzChildBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name it.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return.
    missingId: {
      id = ViewIds.aperture_big_iv;
      // findChildViewById checks only descendants of rootView, not rootView itself, and its
      // generic result is cast to ImageView here.
      ImageView apertureBigIv = ViewBindings.findChildViewById(rootView, id);
      if (apertureBigIv == null) {
        break missingId;
      }

      // Lookups follow field order, aperture views first and zoom views last. If aperture_small_iv
      // and zoom_panel are both missing, aperture_small_iv is reported.
      id = ViewIds.aperture_panel;
      LinearLayout aperturePanel = ViewBindings.findChildViewById(rootView, id);
      if (aperturePanel == null) {
        break missingId;
      }

      id = ViewIds.aperture_small_iv;
      ImageView apertureSmallIv = ViewBindings.findChildViewById(rootView, id);
      if (apertureSmallIv == null) {
        break missingId;
      }

      id = ViewIds.zoom_big_iv;
      ImageView zoomBigIv = ViewBindings.findChildViewById(rootView, id);
      if (zoomBigIv == null) {
        break missingId;
      }

      id = ViewIds.zoom_panel;
      LinearLayout zoomPanel = ViewBindings.findChildViewById(rootView, id);
      if (zoomPanel == null) {
        break missingId;
      }

      id = ViewIds.zoom_small_iv;
      ImageView zoomSmallIv = ViewBindings.findChildViewById(rootView, id);
      if (zoomSmallIv == null) {
        break missingId;
      }

      // Reached only once all six views are found. Casting the root to LinearLayout throws
      // ClassCastException for any other root class.
      return new PlayPreviewBottomControlLandPtzChildBinding((LinearLayout) rootView, apertureBigIv,
          aperturePanel, apertureSmallIv, zoomBigIv, zoomPanel, zoomSmallIv);
    }
    // Resolves the numeric id to its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException naming the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
