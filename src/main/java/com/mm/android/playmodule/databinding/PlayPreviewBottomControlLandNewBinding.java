/*
 * Binds the play_preview_bottom_control_land_new layout: a LinearLayout root with bottom
 * expand container, fish eye stub, light stub, lock stub, more menu container and 7 more
 * views, reached as typed fields. inflate creates the tree from the layout resource and hands
 * the root to bind; bind looks each view up by id and throws naming the first one that is
 * absent.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds the root, two FrameLayout containers and ten ViewStub placeholders from a
 * play_preview_bottom_control_land_new tree. All twelve must be present for bind to return.
 */
public final class PlayPreviewBottomControlLandNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout container, so child views can be added to it at run time.
   */
  @NonNull
  public final FrameLayout bottomExpandContainer;

  /**
   * Each ViewStub field is the placeholder itself. Calling inflate on it replaces the stub in the
   * hierarchy with its layout, after which the field points to a detached stub, and a second
   * inflate throws IllegalStateException.
   */
  @NonNull
  public final ViewStub fishEyeStub;

  @NonNull
  public final ViewStub lightStub;

  @NonNull
  public final ViewStub lockStub;

  @NonNull
  public final FrameLayout moreMenuContainer;

  @NonNull
  public final ViewStub pirStub;

  @NonNull
  public final ViewStub ptzStub;

  @NonNull
  public final ViewStub rainBrushStub;

  @NonNull
  public final ViewStub rightMenuStub;

  @NonNull
  public final ViewStub sirenTipStub;

  @NonNull
  public final ViewStub splitStub;

  @NonNull
  public final ViewStub zoomFocusStub;

  /**
   * Private; it receives from bind the twelve views already checked to be non-null.
   */
  private PlayPreviewBottomControlLandNewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomExpandContainer,
      @NonNull ViewStub fishEyeStub,
      @NonNull ViewStub lightStub,
      @NonNull ViewStub lockStub,
      @NonNull FrameLayout moreMenuContainer,
      @NonNull ViewStub pirStub,
      @NonNull ViewStub ptzStub,
      @NonNull ViewStub rainBrushStub,
      @NonNull ViewStub rightMenuStub,
      @NonNull ViewStub sirenTipStub,
      @NonNull ViewStub splitStub,
      @NonNull ViewStub zoomFocusStub) {
    this.rootView = rootView;
    this.bottomExpandContainer = bottomExpandContainer;
    this.fishEyeStub = fishEyeStub;
    this.lightStub = lightStub;
    this.lockStub = lockStub;
    this.moreMenuContainer = moreMenuContainer;
    this.pirStub = pirStub;
    this.ptzStub = ptzStub;
    this.rainBrushStub = rainBrushStub;
    this.rightMenuStub = rightMenuStub;
    this.sirenTipStub = sirenTipStub;
    this.splitStub = splitStub;
    this.zoomFocusStub = zoomFocusStub;
  }

  /**
   * Returns the LinearLayout root for adding to a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root is returned detached.
   */
  @NonNull
  public static PlayPreviewBottomControlLandNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayPreviewBottomControlLandNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's root, which bind needs. A parent only
    // contributes layout params.
    View root = inflater.inflate(LayoutIds.play_preview_bottom_control_land_new, parent, false);
    // Needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides the error. With both light_stub and zoom_focus_stub absent, the
   * exception names light_stub, because the search stops at the first null.
   */
  @NonNull
  public static PlayPreviewBottomControlLandNewBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup so that, after a break, it holds the failing id.
    int id;
    // Any break leaves this block and lands on the throw; only finding all twelve views reaches
    // the return.
    missingId: {
      id = ViewIds.bottom_expand_container;
      // Generic lookup: the declared class sets the cast, so a view of another type under this id
      // throws ClassCastException instead of returning null.
      FrameLayout bottomExpandContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomExpandContainer == null) {
        break missingId;
      }

      id = ViewIds.fish_eye_stub;
      // A ViewStub can be found here only while it is still in the tree, that is, before it has
      // been inflated.
      ViewStub fishEyeStub = ViewBindings.findChildViewById(rootView, id);
      if (fishEyeStub == null) {
        break missingId;
      }

      id = ViewIds.light_stub;
      ViewStub lightStub = ViewBindings.findChildViewById(rootView, id);
      if (lightStub == null) {
        break missingId;
      }

      id = ViewIds.lock_stub;
      ViewStub lockStub = ViewBindings.findChildViewById(rootView, id);
      if (lockStub == null) {
        break missingId;
      }

      id = ViewIds.more_menu_container;
      FrameLayout moreMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuContainer == null) {
        break missingId;
      }

      id = ViewIds.pir_stub;
      ViewStub pirStub = ViewBindings.findChildViewById(rootView, id);
      if (pirStub == null) {
        break missingId;
      }

      id = ViewIds.ptz_stub;
      ViewStub ptzStub = ViewBindings.findChildViewById(rootView, id);
      if (ptzStub == null) {
        break missingId;
      }

      id = ViewIds.rain_brush_stub;
      ViewStub rainBrushStub = ViewBindings.findChildViewById(rootView, id);
      if (rainBrushStub == null) {
        break missingId;
      }

      id = ViewIds.right_menu_stub;
      ViewStub rightMenuStub = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuStub == null) {
        break missingId;
      }

      id = ViewIds.siren_tip_stub;
      ViewStub sirenTipStub = ViewBindings.findChildViewById(rootView, id);
      if (sirenTipStub == null) {
        break missingId;
      }

      id = ViewIds.split_stub;
      ViewStub splitStub = ViewBindings.findChildViewById(rootView, id);
      if (splitStub == null) {
        break missingId;
      }

      id = ViewIds.zoom_focus_stub;
      ViewStub zoomFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (zoomFocusStub == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new PlayPreviewBottomControlLandNewBinding((LinearLayout) rootView,
          bottomExpandContainer, fishEyeStub, lightStub, lockStub, moreMenuContainer, pirStub,
          ptzStub, rainBrushStub, rightMenuStub, sirenTipStub, splitStub, zoomFocusStub);
    }
    // getResourceName turns the int id into its package-qualified name. An id unknown to these
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with that name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
