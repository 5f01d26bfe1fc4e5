/*
 * Binds the fragment_play_multi_window_ptz layout: a LinearLayout root with iv close and ptz
 * rocker, reached as typed fields. inflate creates the tree from the layout resource and hands
 * the root to bind; bind looks each view up by id and throws naming the first one that is
 * absent.
 */
package com.ralrevel.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrevel.play.view.PTZRockerView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class FragmentPlayMultiWindowPtzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PTZRockerView ptzRocker;

  private FragmentPlayMultiWindowPtzBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull PTZRockerView ptzRocker) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ptzRocker = ptzRocker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayMultiWindowPtzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayMultiWindowPtzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_play_multi_window_ptz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayMultiWindowPtzBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ptz_rocker;
      PTZRockerView ptzRocker = ViewBindings.findChildViewById(rootView, id);
      if (ptzRocker == null) {
        break missingId;
      }

      return new FragmentPlayMultiWindowPtzBinding((LinearLayout) rootView, ivClose, ptzRocker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
