/*
 * Binds the device-search view: permission and search icons, a Lottie searching animation, an
 * empty-state container, the device list and three tip labels. Unlike the screen bindings, it
 * offers only bind, so callers hand it a view tree that already exists. bind walks the eight ids
 * in a fixed order and either returns a binding holding every view or throws naming the first one
 * it cannot find.
 */
package com.ralrevel.add_device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrevel.add_device.AddDeviceViewIds;

public final class SmbAddDeviceViewSearchingDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPermission;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * Held as a LottieAnimationView despite the iv prefix; the layout must declare that type under
   * this id or the typed lookup in bind fails.
   */
  @NonNull
  public final LottieAnimationView ivSearching;

  @NonNull
  public final ConstraintLayout layoutDeviceIsEmpty;

  @NonNull
  public final RecyclerView recyclerViewDeviceList;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final AppCompatTextView tips2;

  @NonNull
  public final AppCompatTextView tips3;

  private SmbAddDeviceViewSearchingDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPermission, @NonNull AppCompatImageView ivSearch,
      @NonNull LottieAnimationView ivSearching,
      @NonNull ConstraintLayout layoutDeviceIsEmpty,
      @NonNull RecyclerView recyclerViewDeviceList, @NonNull AppCompatTextView tips,
      @NonNull AppCompatTextView tips2, @NonNull AppCompatTextView tips3) {
    this.rootView = rootView;
    this.ivPermission = ivPermission;
    this.ivSearch = ivSearch;
    this.ivSearching = ivSearching;
    this.layoutDeviceIsEmpty = layoutDeviceIsEmpty;
    this.recyclerViewDeviceList = recyclerViewDeviceList;
    this.tips = tips;
    this.tips2 = tips2;
    this.tips3 = tips3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceViewSearchingDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks to the code after this block; since lookups run top to bottom, if
    // both tips and tips3 are absent, tips is the one reported.
    missingId: {
      id = AddDeviceViewIds.iv_permission;
      AppCompatImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = AddDeviceViewIds.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = AddDeviceViewIds.iv_searching;
      // findChildViewById searches the children of rootView, not rootView itself, and the result
      // is cast to the declared type, so a same-id view of another class throws ClassCastException
      // here.
      LottieAnimationView ivSearching = ViewBindings.findChildViewById(rootView, id);
      if (ivSearching == null) {
        break missingId;
      }

      id = AddDeviceViewIds.layout_device_is_empty;
      ConstraintLayout layoutDeviceIsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceIsEmpty == null) {
        break missingId;
      }

      id = AddDeviceViewIds.recyclerView_device_list;
      RecyclerView recyclerViewDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDeviceList == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tips2;
      AppCompatTextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tips3;
      AppCompatTextView tips3 = ViewBindings.findChildViewById(rootView, id);
      if (tips3 == null) {
        break missingId;
      }

      // Reached only when all eight are non-null; the root cast requires the bound view to be a
      // ConstraintLayout.
      return new SmbAddDeviceViewSearchingDeviceBinding((ConstraintLayout) rootView, ivPermission,
          ivSearch, ivSearching, layoutDeviceIsEmpty, recyclerViewDeviceList, tips, tips2, tips3);
    }
    // The message joins the fixed prefix with the resource name of the id left by the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
