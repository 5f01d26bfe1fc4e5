/*
 * Binds the activity_shared_user_info_layout layout: a LinearLayout root with empty no shared
 * user ll, refresh layout, shared use size tv and shared user rv, reached as typed fields.
 * inflate creates the tree from the layout resource and hands the root to bind; bind looks
 * each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Built only by bind through the private constructor, so all four public views are non-null once
 * an instance exists; they are final and set once.
 */
public final class ActivitySharedUserInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyNoSharedUserLl;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sharedUseSizeTv;

  @NonNull
  public final RecyclerView sharedUserRv;

  private ActivitySharedUserInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyNoSharedUserLl,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView sharedUseSizeTv,
      @NonNull RecyclerView sharedUserRv) {
    this.rootView = rootView;
    this.emptyNoSharedUserLl = emptyNoSharedUserLl;
    this.refreshLayout = refreshLayout;
    this.sharedUseSizeTv = sharedUseSizeTv;
    this.sharedUserRv = sharedUserRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root without attaching it.
    // Attaching, if asked, is done by addView next, which throws a NullPointerException when
    // parent is null.
    View root = inflater.inflate(LayoutIds.activity_shared_user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedUserInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block and set before each lookup, so any break leaves it
    // holding the id that just came back null.
    missingId: {
      id = ViewIds.empty_no_shared_user_ll;
      LinearLayout emptyNoSharedUserLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyNoSharedUserLl == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.shared_use_size_tv;
      TextView sharedUseSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sharedUseSizeTv == null) {
        break missingId;
      }

      id = ViewIds.shared_user_rv;
      RecyclerView sharedUserRv = ViewBindings.findChildViewById(rootView, id);
      if (sharedUserRv == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only when all four views were found; a root of another
      // type fails here with a ClassCastException.
      return new ActivitySharedUserInfoLayoutBinding((LinearLayout) rootView, emptyNoSharedUserLl,
          refreshLayout, sharedUseSizeTv, sharedUserRv);
    }
    // Lookups stop at the first miss: if both refresh_layout and shared_user_rv are absent, the
    // message names only refresh_layout, as a full resource name ending in id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
