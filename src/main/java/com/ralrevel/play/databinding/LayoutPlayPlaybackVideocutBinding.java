/*
 * Binds the layout_play_playback_videocut layout: a LinearLayout root with btn back, btn
 * download, cut timeline, drag container, drag view and 2 more views, reached as typed fields.
 * inflate creates the tree from the layout resource and hands the root to bind; bind looks
 * each view up by id and throws naming the first one that is absent.
 */
package com.ralrevel.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.dhsdk.play.windowcomponent.window.PlayWindow;
import com.ralrevel.play.view.videocut.DragContainerLayout;
import com.ralrevel.play.view.videocut.VideoCutView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * One binding per inflated tree; fields are final, so binding another tree means calling bind
 * again and using the new object.
 */
public final class LayoutPlayPlaybackVideocutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final VideoCutView cutTimeline;

  @NonNull
  public final DragContainerLayout dragContainer;

  /**
   * dragView is typed as plain View, so any View subclass under drag_view is accepted without a
   * cast failure.
   */
  @NonNull
  public final View dragView;

  @NonNull
  public final PlayWindow playWindow;

  @NonNull
  public final TextView tvSelectTime;

  /**
   * Called only from bind once all seven views are found.
   */
  private LayoutPlayPlaybackVideocutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBack,
      @NonNull Button btnDownload,
      @NonNull VideoCutView cutTimeline,
      @NonNull DragContainerLayout dragContainer,
      @NonNull View dragView,
      @NonNull PlayWindow playWindow,
      @NonNull TextView tvSelectTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.cutTimeline = cutTimeline;
    this.dragContainer = dragContainer;
    this.dragView = dragView;
    this.playWindow = playWindow;
    this.tvSelectTime = tvSelectTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayPlaybackVideocutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayPlaybackVideocutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the check below while still letting a non-null parent
    // supply layout params for the root.
    View root = inflater.inflate(LayoutIds.layout_play_playback_videocut, parent, false);
    // Needs a non-null parent; a null one throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayPlaybackVideocutBinding bind(@NonNull View rootView) {
    // Set before each search, so a break leaves it on the view that could not be found.
    int id;
    missingId: {
      id = ViewIds.btn_back;
      // Searches the tree under rootView but not rootView itself; a view under btn_back that is
      // not a Button throws ClassCastException on assignment.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = ViewIds.cut_timeline;
      // cut_timeline must be a VideoCutView and drag_container a DragContainerLayout; a wrong
      // class fails with ClassCastException, not the missing-view error.
      VideoCutView cutTimeline = ViewBindings.findChildViewById(rootView, id);
      if (cutTimeline == null) {
        break missingId;
      }

      id = ViewIds.drag_container;
      DragContainerLayout dragContainer = ViewBindings.findChildViewById(rootView, id);
      if (dragContainer == null) {
        break missingId;
      }

      id = ViewIds.drag_view;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = ViewIds.play_window;
      PlayWindow playWindow = ViewBindings.findChildViewById(rootView, id);
      if (playWindow == null) {
        break missingId;
      }

      id = ViewIds.tv_select_time;
      // Last lookup: a missing tv_select_time is reported only when all six earlier views exist.
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, else ClassCastException.
      return new LayoutPlayPlaybackVideocutBinding((LinearLayout) rootView, btnBack, btnDownload,
          cutTimeline, dragContainer, dragView, playWindow, tvSelectTime);
    }
    // Example: with btn_back, btn_download and cut_timeline present but drag_container absent, id
    // is ViewIds.drag_container and the message ends with its full name, like
    // package:id/drag_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
