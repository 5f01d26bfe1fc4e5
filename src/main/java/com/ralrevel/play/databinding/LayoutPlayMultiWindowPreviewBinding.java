/*
 * Binds the layout_play_multi_window_preview layout: a LinearLayout root holding the title bar
 * (back, group tabs, option, action, channel select and add buttons), the content area (play
 * window, full-screen back, window-mode and full-screen buttons, PTZ panel container, snapshot
 * preview) and the bottom toolbar, reached as typed fields. inflate creates the tree from the
 * layout resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
 */
package com.ralrevel.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.dhsdk.play.windowcomponent.window.PlayWindow;
import com.google.android.material.tabs.TabLayout;
import com.ralrevel.play.view.MultiWindowBottomToolbar;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Fields follow the lookup order in bind, title bar first, then content, then the toolbar; that
 * order also decides which id a missing-view error reports when several are absent.
 */
public final class LayoutPlayMultiWindowPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clTitle and clContent are the section containers; the views listed after each are found by
   * searching the whole tree from the root, so they need only exist somewhere beneath it, not
   * necessarily inside that container.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabGroup;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivSelectChannel;

  @NonNull
  public final ImageView ivPlayAdd;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final PlayWindow playWindow;

  @NonNull
  public final ImageView ivBackFullscreen;

  @NonNull
  public final ImageView ivWindowMode;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final FrameLayout fragmentContainerPtz;

  /**
   * flSnapshot and ivSnapshot are looked up separately; the binding does not check that the image
   * sits inside the frame.
   */
  @NonNull
  public final FrameLayout flSnapshot;

  @NonNull
  public final ImageView ivSnapshot;

  /**
   * The view under this id must be a MultiWindowBottomToolbar, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final MultiWindowBottomToolbar multiWindowBottomToolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private LayoutPlayMultiWindowPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivBack,
      @NonNull TabLayout tabGroup,
      @NonNull ImageView ivOption,
      @NonNull ImageView ivAction,
      @NonNull ImageView ivSelectChannel,
      @NonNull ImageView ivPlayAdd,
      @NonNull ConstraintLayout clContent,
      @NonNull PlayWindow playWindow,
      @NonNull ImageView ivBackFullscreen,
      @NonNull ImageView ivWindowMode,
      @NonNull ImageView ivFullscreen,
      @NonNull FrameLayout fragmentContainerPtz,
      @NonNull FrameLayout flSnapshot,
      @NonNull ImageView ivSnapshot,
      @NonNull MultiWindowBottomToolbar multiWindowBottomToolbar) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tabGroup = tabGroup;
    this.ivOption = ivOption;
    this.ivAction = ivAction;
    this.ivSelectChannel = ivSelectChannel;
    this.ivPlayAdd = ivPlayAdd;
    this.clContent = clContent;
    this.playWindow = playWindow;
    this.ivBackFullscreen = ivBackFullscreen;
    this.ivWindowMode = ivWindowMode;
    this.ivFullscreen = ivFullscreen;
    this.fragmentContainerPtz = fragmentContainerPtz;
    this.flSnapshot = flSnapshot;
    this.ivSnapshot = ivSnapshot;
    this.multiWindowBottomToolbar = multiWindowBottomToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: with no parent the root gets no layout params from one and is left
   * detached for the caller to place.
   */
  @NonNull
  public static LayoutPlayMultiWindowPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayMultiWindowPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while passing false lets the root's layout attributes resolve
    // to that parent's params; the addView below then attaches it.
    View root = inflater.inflate(LayoutIds.layout_play_multi_window_preview, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayMultiWindowPreviewBinding bind(@NonNull View rootView) {
    // Shared by all sixteen lookups: each step stores its id before searching, so a break leaves
    // the id of the first absent view.
    int id;
    // A labeled block rather than a loop: each break skips every later lookup and jumps straight
    // to the error after the block, while success returns from inside it.
    missingId: {
      id = ViewIds.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      // The search walks the children of rootView depth-first and returns the first match; if two
      // views share iv_back, the first one found is bound.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.tab_group;
      TabLayout tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = ViewIds.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = ViewIds.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = ViewIds.iv_select_channel;
      ImageView ivSelectChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectChannel == null) {
        break missingId;
      }

      id = ViewIds.iv_play_add;
      ImageView ivPlayAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAdd == null) {
        break missingId;
      }

      id = ViewIds.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ViewIds.play_window;
      // The result is cast to PlayWindow on assignment, so another view class under play_window
      // throws ClassCastException instead of breaking.
      PlayWindow playWindow = ViewBindings.findChildViewById(rootView, id);
      if (playWindow == null) {
        break missingId;
      }

      id = ViewIds.iv_back_fullscreen;
      ImageView ivBackFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivBackFullscreen == null) {
        break missingId;
      }

      id = ViewIds.iv_window_mode;
      ImageView ivWindowMode = ViewBindings.findChildViewById(rootView, id);
      if (ivWindowMode == null) {
        break missingId;
      }

      id = ViewIds.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = ViewIds.fragment_container_ptz;
      FrameLayout fragmentContainerPtz = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerPtz == null) {
        break missingId;
      }

      id = ViewIds.fl_snapshot;
      FrameLayout flSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (flSnapshot == null) {
        break missingId;
      }

      id = ViewIds.iv_snapshot;
      ImageView ivSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapshot == null) {
        break missingId;
      }

      id = ViewIds.multi_window_bottom_toolbar;
      // Found last, so its absence is reported only when every earlier view exists.
      MultiWindowBottomToolbar multiWindowBottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (multiWindowBottomToolbar == null) {
        break missingId;
      }

      // The root is cast without a check; a root other than LinearLayout throws ClassCastException
      // after all sixteen lookups succeeded.
      return new LayoutPlayMultiWindowPreviewBinding((LinearLayout) rootView, clTitle, ivBack, tabGroup, ivOption, ivAction, ivSelectChannel, ivPlayAdd, clContent, playWindow, ivBackFullscreen, ivWindowMode, ivFullscreen, fragmentContainerPtz, flSnapshot, ivSnapshot, multiWindowBottomToolbar);
    }
    // Example: a layout missing only iv_snapshot passes fifteen lookups, breaks with id set to
    // ViewIds.iv_snapshot, and throws with its full name, such as package:id/iv_snapshot;
    // getResourceName itself throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
