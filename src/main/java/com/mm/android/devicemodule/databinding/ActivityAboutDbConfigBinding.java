/*
 * Binds the about-database screen layout by finding its status page view, content container, list
 * and included title bar. If any of them is absent, it fails with that view's resource name.
 * inflate builds the view hierarchy and passes it to bind, the only code that calls the
 * constructor.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CustomStatusPageView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ActivityAboutDbConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomStatusPageView customStatusPageView;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final RecyclerView rvAboutDb;

  @NonNull
  public final DeviceModuleTitleBinding title;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityAboutDbConfigBinding(@NonNull LinearLayout rootView,
      @NonNull CustomStatusPageView customStatusPageView, @NonNull LinearLayout llContentView,
      @NonNull RecyclerView rvAboutDb, @NonNull DeviceModuleTitleBinding title) {
    this.rootView = rootView;
    this.customStatusPageView = customStatusPageView;
    this.llContentView = llContentView;
    this.rvAboutDb = rvAboutDb;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutDbConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutDbConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout parameters, then adds
    // the view itself; passing true requires a non-null parent or addView fails.
    View root = inflater.inflate(LayoutIds.activity_about_db_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutDbConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and leaving id set to
    // the view that was missing.
    missingId: {
      id = ViewIds.custom_status_page_view;
      CustomStatusPageView customStatusPageView = ViewBindings.findChildViewById(rootView, id);
      if (customStatusPageView == null) {
        break missingId;
      }

      id = ViewIds.ll_content_view;
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      id = ViewIds.rv_about_db;
      RecyclerView rvAboutDb = ViewBindings.findChildViewById(rootView, id);
      if (rvAboutDb == null) {
        break missingId;
      }

      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title is an included layout, so its root goes to DeviceModuleTitleBinding.bind rather
      // than being stored as a plain View.
      DeviceModuleTitleBinding binding_title = DeviceModuleTitleBinding.bind(title);

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutDbConfigBinding((LinearLayout) rootView, customStatusPageView,
          llContentView, rvAboutDb, binding_title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
