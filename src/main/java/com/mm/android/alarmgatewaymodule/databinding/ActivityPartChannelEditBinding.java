/*
 * Binds the activity_part_channel_edit layout: a LinearLayout root with container, refresh
 * layout and title bar, reached as typed fields (title bar wrapped in its own binding).
 * inflate creates the tree from the layout resource and hands the root to bind; bind looks
 * each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * The title bar field is a nested binding, not a plain view, so its own children are reached
 * through it.
 */
public final class ActivityPartChannelEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AlarmgatewayModuleTitleBinding titleBar;

  /**
   * Private; bind is the only caller, and it passes the views in the order of the parameters.
   */
  private ActivityPartChannelEditBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AlarmgatewayModuleTitleBinding titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartChannelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds by hand, so the same view reaches bind in both
    // cases.
    View root = inflater.inflate(LayoutIds.activity_part_channel_edit, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartChannelEditBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in order: container, refresh_layout, then title_bar. id is updated before
    // each lookup so the first miss is the one reported.
    missingId: {
      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      // Looked up as a plain View because it is handed whole to
      // AlarmgatewayModuleTitleBinding.bind, which binds the title bar's own children.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      AlarmgatewayModuleTitleBinding binding_titleBar = AlarmgatewayModuleTitleBinding.bind(titleBar);

      // Stores the nested binding rather than the raw title view; the root cast requires the
      // layout's top element to be a LinearLayout.
      return new ActivityPartChannelEditBinding((LinearLayout) rootView, container, refreshLayout,
          binding_titleBar);
    }
    // Turns the failing id into its resource name for the message, for example one ending in
    // "id/container" when the container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
