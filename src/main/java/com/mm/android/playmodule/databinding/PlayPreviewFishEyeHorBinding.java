/*
 * Binds the play_preview_fish_eye_hor layout: a LinearLayout root with fish eye cancel, fish
 * eye container, fish eye correct, fish eye correct rl, fish eye vr and fish eye vr rl,
 * reached as typed fields. inflate creates the tree from the layout resource and hands the
 * root to bind; bind looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * The constructor is private, so only bind creates instances, and each instance has already passed
 * all six child lookups.
 */
public final class PlayPreviewFishEyeHorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * fishEyeCancel, fishEyeCorrect and fishEyeVr are typed as plain View, so their lookups accept
   * any view class with the matching id.
   */
  @NonNull
  public final View fishEyeCancel;

  @NonNull
  public final FrameLayout fishEyeContainer;

  @NonNull
  public final View fishEyeCorrect;

  /**
   * The two Rl fields are RelativeLayout. If the layout uses another class for either id, that
   * lookup throws ClassCastException rather than reporting the view as absent.
   */
  @NonNull
  public final RelativeLayout fishEyeCorrectRl;

  @NonNull
  public final View fishEyeVr;

  @NonNull
  public final RelativeLayout fishEyeVrRl;

  /**
   * The order of the parameters matches both the field declarations and the lookup order in bind.
   */
  private PlayPreviewFishEyeHorBinding(@NonNull LinearLayout rootView,
      @NonNull View fishEyeCancel,
      @NonNull FrameLayout fishEyeContainer,
      @NonNull View fishEyeCorrect,
      @NonNull RelativeLayout fishEyeCorrectRl,
      @NonNull View fishEyeVr,
      @NonNull RelativeLayout fishEyeVrRl) {
    this.rootView = rootView;
    this.fishEyeCancel = fishEyeCancel;
    this.fishEyeContainer = fishEyeContainer;
    this.fishEyeCorrect = fishEyeCorrect;
    this.fishEyeCorrectRl = fishEyeCorrectRl;
    this.fishEyeVr = fishEyeVr;
    this.fishEyeVrRl = fishEyeVrRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root comes back as LinearLayout, the type bind cast it to.
    return rootView;
  }

  @NonNull
  public static PlayPreviewFishEyeHorBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for inflating with no parent and no attach, so the root gets no LayoutParams
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayPreviewFishEyeHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. parent, when given, only decides which
    // LayoutParams type the root receives.
    View root = inflater.inflate(LayoutIds.play_preview_fish_eye_hor, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // The same root is shared by parent (when attached) and the returned binding.
    return bind(root);
  }

  @NonNull
  public static PlayPreviewFishEyeHorBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this label skips the constructor call and falls to the error path, with id set
    // to the failed lookup.
    missingId: {
      // Lookups run in this fixed order. When several views are absent, only the first one in this
      // order is named in the exception.
      id = ViewIds.fish_eye_cancel;
      View fishEyeCancel = ViewBindings.findChildViewById(rootView, id);
      if (fishEyeCancel == null) {
        break missingId;
      }

      id = ViewIds.fish_eye_container;
      FrameLayout fishEyeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fishEyeContainer == null) {
        break missingId;
      }

      id = ViewIds.fish_eye_correct;
      View fishEyeCorrect = ViewBindings.findChildViewById(rootView, id);
      if (fishEyeCorrect == null) {
        break missingId;
      }

      id = ViewIds.fish_eye_correct_rl;
      RelativeLayout fishEyeCorrectRl = ViewBindings.findChildViewById(rootView, id);
      if (fishEyeCorrectRl == null) {
        break missingId;
      }

      id = ViewIds.fish_eye_vr;
      View fishEyeVr = ViewBindings.findChildViewById(rootView, id);
      if (fishEyeVr == null) {
        break missingId;
      }

      id = ViewIds.fish_eye_vr_rl;
      RelativeLayout fishEyeVrRl = ViewBindings.findChildViewById(rootView, id);
      if (fishEyeVrRl == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast even after every child lookup has
      // succeeded.
      return new PlayPreviewFishEyeHorBinding((LinearLayout) rootView, fishEyeCancel,
          fishEyeContainer, fishEyeCorrect, fishEyeCorrectRl, fishEyeVr, fishEyeVrRl);
    }
    // Example: cancel, container and correct are found, but fish_eye_correct_rl is not. id holds
    // ViewIds.fish_eye_correct_rl, the message names it, and fish_eye_vr and fish_eye_vr_rl are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the readable resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
