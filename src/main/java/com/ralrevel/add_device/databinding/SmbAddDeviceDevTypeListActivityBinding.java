/*
 * Binds the smb_add_device_dev_type_list_activity layout: a LinearLayout root with the query
 * entry (view query) and the catalog and catalog-expand lists, reached as typed fields. inflate
 * creates the tree from the layout resource and hands the root to bind; bind looks each view up
 * by id and throws naming the first one that is absent.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds the root and three required child views of the device type list layout. The fields are
 * final and set only through bind.
 */
public final class SmbAddDeviceDevTypeListActivityBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot. bind casts to LinearLayout, so another root class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCatalog;

  @NonNull
  public final RecyclerView rvCatalogExpand;

  /**
   * Typed as plain View, so any view class under view_query passes bind. Code that needs a
   * specific type must cast it itself.
   */
  @NonNull
  public final View viewQuery;

  private SmbAddDeviceDevTypeListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCatalog, @NonNull RecyclerView rvCatalogExpand,
      @NonNull View viewQuery) {
    this.rootView = rootView;
    this.rvCatalog = rvCatalog;
    this.rvCatalogExpand = rvCatalogExpand;
    this.viewQuery = viewQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceDevTypeListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes produce no layout params. Pass a
    // parent through the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceDevTypeListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root and not the
    // parent.
    View root = inflater.inflate(LayoutIds.smb_add_device_dev_type_list_activity, parent, false);
    // Manual attach. A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceDevTypeListActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that was not
    // found. Order matters: rv_catalog is checked first and wins if several are missing.
    missingId: {
      id = ViewIds.rv_catalog;
      RecyclerView rvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalog == null) {
        break missingId;
      }

      id = ViewIds.rv_catalog_expand;
      RecyclerView rvCatalogExpand = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalogExpand == null) {
        break missingId;
      }

      id = ViewIds.view_query;
      View viewQuery = ViewBindings.findChildViewById(rootView, id);
      if (viewQuery == null) {
        break missingId;
      }

      // Runs only when all three views were found.
      return new SmbAddDeviceDevTypeListActivityBinding((LinearLayout) rootView, rvCatalog,
          rvCatalogExpand, viewQuery);
    }
    // Turns the numeric id into its package:id/name form for the message. For example, a missing
    // query view reports ":id/view_query".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
