/*
 * Binds the layout_playback_control layout: a LinearLayout root with left operation view and
 * right operation view, reached as typed fields. inflate creates the tree from the layout
 * resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.playphone.views.PlayOperationView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class LayoutPlaybackControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlayOperationView leftOperationView;

  @NonNull
  public final PlayOperationView rightOperationView;

  private LayoutPlaybackControlBinding(@NonNull LinearLayout rootView,
      @NonNull PlayOperationView leftOperationView,
      @NonNull PlayOperationView rightOperationView) {
    this.rootView = rootView;
    this.leftOperationView = leftOperationView;
    this.rightOperationView = rightOperationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaybackControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaybackControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_playback_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaybackControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.left_operation_view;
      PlayOperationView leftOperationView = ViewBindings.findChildViewById(rootView, id);
      if (leftOperationView == null) {
        break missingId;
      }

      id = ViewIds.right_operation_view;
      PlayOperationView rightOperationView = ViewBindings.findChildViewById(rootView, id);
      if (rightOperationView == null) {
        break missingId;
      }

      return new LayoutPlaybackControlBinding((LinearLayout) rootView, leftOperationView,
          rightOperationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
