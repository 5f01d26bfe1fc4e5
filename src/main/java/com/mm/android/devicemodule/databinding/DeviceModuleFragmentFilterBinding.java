/*
 * Binds the device_module_fragment_filter layout: a LinearLayout root with btn reset, btn sure
 * and filter selector, reached as typed fields. inflate creates the tree from the layout
 * resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.filter.ItemFilterView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Gives callers typed access to the reset and sure buttons and the filter selector of an inflated
 * device_module_fragment_filter tree. Both inflate overloads end in bind, which also serves a tree
 * inflated elsewhere. bind returns a binding only when all three views are found and the root is a
 * LinearLayout.
 */
public final class DeviceModuleFragmentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ItemFilterView filterSelector;

  private DeviceModuleFragmentFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReset,
      @NonNull Button btnSure,
      @NonNull ItemFilterView filterSelector) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.filterSelector = filterSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleFragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleFragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attachment is
    // done by hand below, so the returned view is the layout root, not the parent.
    View root = inflater.inflate(LayoutIds.device_module_fragment_filter, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleFragmentFilterBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so after the break it names the view that was missing. When
    // several are missing, the first in the order btn_reset, btn_sure, filter_selector is
    // reported.
    int id;
    missingId: {
      id = ViewIds.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = ViewIds.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = ViewIds.filter_selector;
      ItemFilterView filterSelector = ViewBindings.findChildViewById(rootView, id);
      if (filterSelector == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DeviceModuleFragmentFilterBinding((LinearLayout) rootView, btnReset, btnSure,
          filterSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
