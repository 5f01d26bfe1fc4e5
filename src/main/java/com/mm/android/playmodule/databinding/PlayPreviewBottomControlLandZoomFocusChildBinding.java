/*
 * Binds the play_preview_bottom_control_land_zoom_focus_child layout: a LinearLayout root with
 * zoom panel, reached as typed fields. inflate creates the tree from the layout resource and
 * hands the root to bind; bind looks each view up by id and throws naming the first one that
 * is absent.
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

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class PlayPreviewBottomControlLandZoomFocusChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout zoomPanel;

  private PlayPreviewBottomControlLandZoomFocusChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout zoomPanel) {
    this.rootView = rootView;
    this.zoomPanel = zoomPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayPreviewBottomControlLandZoomFocusChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayPreviewBottomControlLandZoomFocusChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.play_preview_bottom_control_land_zoom_focus_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayPreviewBottomControlLandZoomFocusChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.zoom_panel;
      LinearLayout zoomPanel = ViewBindings.findChildViewById(rootView, id);
      if (zoomPanel == null) {
        break missingId;
      }

      return new PlayPreviewBottomControlLandZoomFocusChildBinding((LinearLayout) rootView,
          zoomPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
