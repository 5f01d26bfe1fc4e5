/*
 * Binds the activity_scene_setting layout: a LinearLayout root with add scene view, content
 * layout, empty view, refresh layout, scene recycler view and title bar, reached as typed
 * fields (title bar wrapped in its own binding). inflate creates the tree from the layout
 * resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * View binding for the activity_scene_setting layout; besides the plain views it holds the title
 * bar as a nested binding built from the included title layout.
 */
public final class ActivitySceneSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers must cast it before using any subclass behaviour.
   */
  @NonNull
  public final View addSceneView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRecyclerView sceneRecyclerView;

  /**
   * A binding, not a view: its getRoot is the view found under title_bar, and its own fields reach
   * that title's children.
   */
  @NonNull
  public final AlarmgatewayModuleTitleBinding titleBar;

  private ActivitySceneSettingBinding(@NonNull LinearLayout rootView,
      @NonNull View addSceneView,
      @NonNull LinearLayout contentLayout,
      @NonNull ConstraintLayout emptyView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SwipeRecyclerView sceneRecyclerView,
      @NonNull AlarmgatewayModuleTitleBinding titleBar) {
    this.rootView = rootView;
    this.addSceneView = addSceneView;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.sceneRecyclerView = sceneRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params; when attachToParent is true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(LayoutIds.activity_scene_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the first missing id in the
    // order below.
    missingId: {
      id = ViewIds.add_scene_view;
      View addSceneView = ViewBindings.findChildViewById(rootView, id);
      if (addSceneView == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      // Each found view is cast to its declared type at assignment, so a view of another class
      // under the id throws ClassCastException instead of being reported as missing.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.scene_recycler_view;
      SwipeRecyclerView sceneRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sceneRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      // Found first as a plain View, so a missing include takes the same missing-id path as the
      // other views.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind checks the title's own children below this view and throws naming any of
      // them that is absent; its root cast also requires the view under title_bar to be a
      // LinearLayout.
      AlarmgatewayModuleTitleBinding binding_titleBar = AlarmgatewayModuleTitleBinding.bind(titleBar);

      return new ActivitySceneSettingBinding((LinearLayout) rootView, addSceneView, contentLayout,
          emptyView, refreshLayout, sceneRecyclerView, binding_titleBar);
    }
    // getResourceName turns the failing id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
