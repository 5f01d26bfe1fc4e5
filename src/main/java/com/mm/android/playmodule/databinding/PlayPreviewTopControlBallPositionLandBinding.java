/*
 * Binds the play_preview_top_control_ball_position_land layout: a LinearLayout root with
 * channel name view, exit view and pause view, reached as typed fields. inflate creates the
 * tree from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Gives callers non-null, typed handles on the landscape top control bar with its channel name
 * text. bind is the only path to the private constructor and builds the object only when every id
 * resolves, so no field is ever null. inflate adds inflating and optional attaching in front of
 * bind, and getRoot returns the LinearLayout root.
 */
public final class PlayPreviewTopControlBallPositionLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channelNameView;

  @NonNull
  public final View exitView;

  @NonNull
  public final View pauseView;

  private PlayPreviewTopControlBallPositionLandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView channelNameView,
      @NonNull View exitView,
      @NonNull View pauseView) {
    this.rootView = rootView;
    this.channelNameView = channelNameView;
    this.exitView = exitView;
    this.pauseView = pauseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, typed as LinearLayout, because bind casts it before
    // construction.
    return rootView;
  }

  @NonNull
  public static PlayPreviewTopControlBallPositionLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes from the XML are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayPreviewTopControlBallPositionLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and addView below does it when asked, so attachToParent with a
    // null parent ends in a NullPointerException.
    View root = inflater.inflate(LayoutIds.play_preview_top_control_ball_position_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayPreviewTopControlBallPositionLandBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup fails the break leaves id on that
    // view. If channel_name_view is found but exit_view is not, the error names exit_view.
    missingId: {
      id = ViewIds.channel_name_view;
      // The lookup is generic, and assigning to TextView casts the result, so a channel_name_view
      // id on a non-text view throws ClassCastException here.
      TextView channelNameView = ViewBindings.findChildViewById(rootView, id);
      if (channelNameView == null) {
        break missingId;
      }

      id = ViewIds.exit_view;
      View exitView = ViewBindings.findChildViewById(rootView, id);
      if (exitView == null) {
        break missingId;
      }

      id = ViewIds.pause_view;
      View pauseView = ViewBindings.findChildViewById(rootView, id);
      if (pauseView == null) {
        break missingId;
      }

      // This is reached only when all three views exist, and only then is the root cast to
      // LinearLayout.
      return new PlayPreviewTopControlBallPositionLandBinding((LinearLayout) rootView,
          channelNameView, exitView, pauseView);
    }
    // getResourceName expands the id to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
