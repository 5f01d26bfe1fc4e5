/*
 * Binds the activity_channel_allocate_area layout: a LinearLayout root with add area, empty
 * view, recycler view, refresh layout and title, reached as typed fields (title wrapped in its
 * own binding). inflate creates the tree from the layout resource and hands the root to bind;
 * bind looks each view up by id and throws naming the first one that is absent.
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

public final class ActivityChannelAllocateAreaBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, which throws a
   * ClassCastException for any other root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addArea;

  /**
   * Typed as ConstraintLayout, so the view under empty_view must be that class or a subclass, or
   * bind throws a ClassCastException at the lookup.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  /**
   * Held as the library's SwipeRecyclerView type. A plain RecyclerView under this id would fail
   * the checked cast in bind.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * The refresh container is bound as its own field, separate from the list it holds. Both lookups
   * must succeed for bind to return.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AlarmgatewayModuleTitleBinding title;

  /**
   * Private: only bind builds an instance, after all five lookups have returned non-null.
   */
  private ActivityChannelAllocateAreaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addArea,
      @NonNull ConstraintLayout emptyView,
      @NonNull SwipeRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AlarmgatewayModuleTitleBinding title) {
    this.rootView = rootView;
    this.addArea = addArea;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelAllocateAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root comes back detached, and its layout params
    // are left for whichever parent later receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelAllocateAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind gets the layout's root. A true attachToParent needs a
    // non-null parent, or the following addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_channel_allocate_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelAllocateAreaBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in a fixed order inside this labelled block. The first null exits it,
    // and id is left naming that view.
    missingId: {
      id = ViewIds.add_area;
      LinearLayout addArea = ViewBindings.findChildViewById(rootView, id);
      if (addArea == null) {
        break missingId;
      }

      id = ViewIds.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      // Searches the views under rootView and returns null for no match. Any non-null result is
      // cast to SwipeRecyclerView on assignment.
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.title;
      // Looked up as a plain View because its children are resolved by the nested title binding,
      // not by this class.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs last, after the other four views are found. A view missing inside the
      // title therefore throws from there, and this binding is never constructed.
      AlarmgatewayModuleTitleBinding binding_title = AlarmgatewayModuleTitleBinding.bind(title);

      // Normal exit, taken only when every lookup and the nested bind have succeeded.
      return new ActivityChannelAllocateAreaBinding((LinearLayout) rootView, addArea, emptyView,
          recyclerView, refreshLayout, binding_title);
    }
    // Only reached through a break. With add_area absent, for example, the message ends in the
    // qualified name of that id rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
