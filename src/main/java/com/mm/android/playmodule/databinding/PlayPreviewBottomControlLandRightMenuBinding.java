/*
 * Binds the play_preview_bottom_control_land_right_menu layout: a LinearLayout root with ball
 * position item, light item, more func close, more func container, privacy item and siren
 * item, reached as typed fields. inflate creates the tree from the layout resource and hands
 * the root to bind; bind looks each view up by id and throws naming the first one that is
 * absent.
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

import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;


import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and any instance
 * therefore holds a view for each of its six id lookups.
 */
public final class PlayPreviewBottomControlLandRightMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. That method narrows the View type declared by
   * ViewBinding to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DHBasicTextView ballPositionItem;

  @NonNull
  public final DHBasicTextView lightItem;

  /**
   * Typed as plain View, so callers get only View methods for moreFuncClose unless they cast it
   * themselves.
   */
  @NonNull
  public final View moreFuncClose;

  /**
   * Declared as FrameLayout, which is a ViewGroup, so the view in the layout with
   * more_func_container must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout moreFuncContainer;

  @NonNull
  public final DHBasicTextView privacyItem;

  @NonNull
  public final DHBasicTextView sirenItem;

  private PlayPreviewBottomControlLandRightMenuBinding(@NonNull LinearLayout rootView,
      @NonNull DHBasicTextView ballPositionItem,
      @NonNull DHBasicTextView lightItem,
      @NonNull View moreFuncClose,
      @NonNull FrameLayout moreFuncContainer,
      @NonNull DHBasicTextView privacyItem,
      @NonNull DHBasicTextView sirenItem) {
    this.rootView = rootView;
    this.ballPositionItem = ballPositionItem;
    this.lightItem = lightItem;
    this.moreFuncClose = moreFuncClose;
    this.moreFuncContainer = moreFuncContainer;
    this.privacyItem = privacyItem;
    this.sirenItem = sirenItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very object bind received, after it was cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static PlayPreviewBottomControlLandRightMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes in the XML have no effect until the view is added somewhere else.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayPreviewBottomControlLandRightMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false. A non-null parent is used only to generate LayoutParams
    // of its type; adding the view is left to the next step.
    View root = inflater.inflate(LayoutIds.play_preview_bottom_control_land_right_menu, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after the attach. If a required view is absent, the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static PlayPreviewBottomControlLandRightMenuBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Each null lookup breaks out of this block. Only a pass in which all six views are found
    // reaches the return, so any code after the block runs only for an absent view.
    missingId: {
      id = ViewIds.ball_position_item;
      // findChildViewById is generic, so its result is cast to DHBasicTextView here. A view that
      // has this id but another class throws ClassCastException instead of breaking out.
      DHBasicTextView ballPositionItem = ViewBindings.findChildViewById(rootView, id);
      if (ballPositionItem == null) {
        break missingId;
      }

      id = ViewIds.light_item;
      DHBasicTextView lightItem = ViewBindings.findChildViewById(rootView, id);
      if (lightItem == null) {
        break missingId;
      }

      id = ViewIds.more_func_close;
      View moreFuncClose = ViewBindings.findChildViewById(rootView, id);
      if (moreFuncClose == null) {
        break missingId;
      }

      id = ViewIds.more_func_container;
      FrameLayout moreFuncContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreFuncContainer == null) {
        break missingId;
      }

      id = ViewIds.privacy_item;
      DHBasicTextView privacyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyItem == null) {
        break missingId;
      }

      id = ViewIds.siren_item;
      DHBasicTextView sirenItem = ViewBindings.findChildViewById(rootView, id);
      if (sirenItem == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root class throws
      // ClassCastException even when all children were found.
      return new PlayPreviewBottomControlLandRightMenuBinding((LinearLayout) rootView,
          ballPositionItem, lightItem, moreFuncClose, moreFuncContainer, privacyItem, sirenItem);
    }
    // Example: ball_position_item and light_item are found but more_func_close is not. id then
    // still equals ViewIds.more_func_close, so this yields its readable resource name, and the
    // three later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as a NullPointerException, with the resource name appended to a
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
