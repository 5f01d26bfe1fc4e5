/*
 * Binds the device_module_4g_info layout: a LinearLayout root with empty lv, load failed
 * layout, recycler view, refresh tv and sim card info sv, reached as typed fields. inflate
 * creates the tree from the layout resource and hands the root to bind; bind looks each view
 * up by id and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Created only by bind through the private constructor, so all five views are non-null on any
 * instance; each field is final and set once.
 */
public final class DeviceModule4gInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * emptyLv is typed as a plain View, so callers get no subtype methods on it without a cast.
   */
  @NonNull
  public final View emptyLv;

  @NonNull
  public final LinearLayout loadFailedLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView refreshTv;

  @NonNull
  public final ScrollView simCardInfoSv;

  private DeviceModule4gInfoBinding(@NonNull LinearLayout rootView,
      @NonNull View emptyLv,
      @NonNull LinearLayout loadFailedLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView refreshTv,
      @NonNull ScrollView simCardInfoSv) {
    this.rootView = rootView;
    this.emptyLv = emptyLv;
    this.loadFailedLayout = loadFailedLayout;
    this.recyclerView = recyclerView;
    this.refreshTv = refreshTv;
    this.simCardInfoSv = simCardInfoSv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModule4gInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root has no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModule4gInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can give the root layout params, and attachToRoot
    // stays false. addView below attaches the root and needs parent non-null when attachToParent
    // is true.
    View root = inflater.inflate(LayoutIds.device_module_4g_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModule4gInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block and updated before each of the five lookups, so a
    // break leaves it on the view that was missing.
    missingId: {
      id = ViewIds.empty_lv;
      View emptyLv = ViewBindings.findChildViewById(rootView, id);
      if (emptyLv == null) {
        break missingId;
      }

      id = ViewIds.load_failed_layout;
      LinearLayout loadFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailedLayout == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refresh_tv;
      TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      id = ViewIds.sim_card_info_sv;
      ScrollView simCardInfoSv = ViewBindings.findChildViewById(rootView, id);
      if (simCardInfoSv == null) {
        break missingId;
      }

      // Reached only after all five lookups pass; if the root is not a LinearLayout, the cast
      // throws a ClassCastException.
      return new DeviceModule4gInfoBinding((LinearLayout) rootView, emptyLv, loadFailedLayout,
          recyclerView, refreshTv, simCardInfoSv);
    }
    // Lookups stop at the first miss: with recycler_view and sim_card_info_sv both absent, the
    // message names recycler_view alone, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
