/*
 * Binds the activity_part_channel_home layout: a LinearLayout root with empty view, input
 * layout, input recycler view, output layout, output recycler view and 2 more views, reached
 * as typed fields (title wrapped in its own binding). inflate creates the tree from the layout
 * resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Seven child views plus the root; the title is kept as a nested binding so its own children stay
 * reachable.
 */
public final class ActivityPartChannelHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout emptyView;

  /**
   * Declared as EditText: any view found under input_layout is cast to that type.
   */
  @NonNull
  public final EditText inputLayout;

  @NonNull
  public final RecyclerView inputRecyclerView;

  @NonNull
  public final LinearLayout outputLayout;

  @NonNull
  public final RecyclerView outputRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AlarmgatewayModuleTitleBinding title;

  /**
   * Private, and called only from bind. It takes two RecyclerView parameters in a row (input, then
   * output), so swapping them in the call would compile but would show each list in the other's
   * view.
   */
  private ActivityPartChannelHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout emptyView,
      @NonNull EditText inputLayout,
      @NonNull RecyclerView inputRecyclerView,
      @NonNull LinearLayout outputLayout,
      @NonNull RecyclerView outputRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AlarmgatewayModuleTitleBinding title) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.inputLayout = inputLayout;
    this.inputRecyclerView = inputRecyclerView;
    this.outputLayout = outputLayout;
    this.outputRecyclerView = outputRecyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartChannelHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartChannelHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds by hand if asked, so bind always receives the layout's own root
    // view.
    View root = inflater.inflate(LayoutIds.activity_part_channel_home, parent, false);
    // attachToParent true with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartChannelHomeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and goes to the throw; id holds the last id
    // tried, which is the one that was not found.
    missingId: {
      id = ViewIds.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.input_layout;
      EditText inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Each lookup result is cast to the local's type, so a view under this id of another class
      // throws ClassCastException instead of the missing-view message.
      id = ViewIds.input_recycler_view;
      RecyclerView inputRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inputRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.output_layout;
      LinearLayout outputLayout = ViewBindings.findChildViewById(rootView, id);
      if (outputLayout == null) {
        break missingId;
      }

      id = ViewIds.output_recycler_view;
      RecyclerView outputRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (outputRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.title;
      // Fetched as a plain View and then wrapped below, since the field stores a binding rather
      // than the view.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      AlarmgatewayModuleTitleBinding binding_title = AlarmgatewayModuleTitleBinding.bind(title);

      // Runs only when all seven lookups succeeded; the root must be a LinearLayout for the cast
      // to pass.
      return new ActivityPartChannelHomeBinding((LinearLayout) rootView, emptyView, inputLayout,
          inputRecyclerView, outputLayout, outputRecyclerView, refreshLayout, binding_title);
    }
    // If output_layout is the first view absent, the message ends with its entry name, and the
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
