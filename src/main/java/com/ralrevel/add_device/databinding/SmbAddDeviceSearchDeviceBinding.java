/*
 * Binds the smb_add_device_search_device layout: a LinearLayout root with iv search status,
 * layout search empty, rv search device, tips3 and view searching, reached as typed fields.
 * inflate creates the tree from the layout resource and hands the root to bind; bind looks
 * each view up by id and throws naming the first one that is absent.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Also created when SmbAddDeviceLayoutSearchBodyBinding.bind passes its included
 * layout_searching_device view to bind, so that included view must meet the same root-class and
 * child rules as a tree made by inflate.
 */
public final class SmbAddDeviceSearchDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchStatus;

  @NonNull
  public final LinearLayout layoutSearchEmpty;

  @NonNull
  public final RecyclerView rvSearchDevice;

  @NonNull
  public final AppCompatTextView tips3;

  /**
   * Typed as plain View, so the lookup accepts any view class with this id; only its presence is
   * checked.
   */
  @NonNull
  public final View viewSearching;

  private SmbAddDeviceSearchDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearchStatus,
      @NonNull LinearLayout layoutSearchEmpty,
      @NonNull RecyclerView rvSearchDevice,
      @NonNull AppCompatTextView tips3,
      @NonNull View viewSearching) {
    this.rootView = rootView;
    this.ivSearchStatus = ivSearchStatus;
    this.layoutSearchEmpty = layoutSearchEmpty;
    this.rvSearchDevice = rvSearchDevice;
    this.tips3 = tips3;
    this.viewSearching = viewSearching;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, leaving the root unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always gets the layout root rather than the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.smb_add_device_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceSearchDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on a break it still holds the failing id; with the first
    // three views present but tips3 missing, the message names tips3.
    missingId: {
      id = ViewIds.iv_search_status;
      ImageView ivSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchStatus == null) {
        break missingId;
      }

      id = ViewIds.layout_search_empty;
      LinearLayout layoutSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchEmpty == null) {
        break missingId;
      }

      id = ViewIds.rv_search_device;
      RecyclerView rvSearchDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchDevice == null) {
        break missingId;
      }

      // The lookup casts to AppCompatTextView, so the layout must declare that class or a subclass
      // for tips3.
      id = ViewIds.tips3;
      AppCompatTextView tips3 = ViewBindings.findChildViewById(rootView, id);
      if (tips3 == null) {
        break missingId;
      }

      id = ViewIds.view_searching;
      View viewSearching = ViewBindings.findChildViewById(rootView, id);
      if (viewSearching == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; when this binding is reached from the search body,
      // a wrong included root fails here.
      return new SmbAddDeviceSearchDeviceBinding((LinearLayout) rootView, ivSearchStatus,
          layoutSearchEmpty, rvSearchDevice, tips3, viewSearching);
    }
    // Reached only by a break from this method's own lookups, so the message always names one of
    // its five ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
